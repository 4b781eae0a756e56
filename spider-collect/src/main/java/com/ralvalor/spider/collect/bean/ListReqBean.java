/*
 * Request body for paging one uid's collections; pageNum and pageSize may be left out, in which
 * case the list test expects page 1 with ten rows.
 */
package com.ralvalor.spider.collect.bean;

public class ListReqBean {
	private String uid;
	private Integer pageNum;
	private Integer pageSize;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public Integer getPageNum() {
		return pageNum;
	}

	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
