/*
 * Shared string keys tying login, logout, the ticket filters and Redis-stored sessions together.
 */
package com.ralvalor.spider.admin.bean;

public class Cons {
	public static final String REDIS_PREFIX_LOGIN_USER = "_spider-login-user_";
	public static final String LOGIN_REQUEST_TICKET_HEADER = "Authorization";
	public static final String LOGIN_REQUEST_ATTR = "pId";
}
