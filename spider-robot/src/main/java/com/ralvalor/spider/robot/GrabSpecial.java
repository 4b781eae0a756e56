package com.ralvalor.spider.robot;

/**
 * 抓取的特殊机器人,不属于某一类的,放在这里面<br>
 * 通过继承GrabSpecial类，实现grab方法，即可将抓取网站的第一步操作放在grab函数里;
 */
public abstract class GrabSpecial {
	/**
	* 特殊情况抓取
	* 用于网站登录、构建起始url
	*/
	abstract public void grab();
	/**
	 * 序列号
	 * @return 序列号
	 */
	abstract public String  sn();
}
