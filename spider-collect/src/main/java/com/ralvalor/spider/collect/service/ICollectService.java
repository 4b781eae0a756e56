package com.ralvalor.spider.collect.service;

import com.ralvalor.spider.collect.bean.Collect;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;

/**
 * Collect persistence operations; deletion uses the numeric id, lookup uses the string uid with
 * mango Page paging.
 */
public interface ICollectService {

	/**
	 * 保存数据
	 * @param collect
	 */
	public void save(Collect collect);
	
	/**
	 * 通过id删除数据
	 * @param id
	 */
	public void del(long id);
	
	/**
	 * 通过用户id获取数据
	 * @param uid
	 * @param pg
	 * @return 
	 */
	public List<Collect> getByUID(String uid, Page pg);
}
