/*
 * Request body for paging the comments of one asn; for example, a pageSize of 2 over three
 * comments gives two pages.
 */
package com.ralvalor.spider.comment.bean;

public class ListReqBean {
	private String asn;
	private Integer pageNum;
	private Integer pageSize;

	public String getAsn() {
		return asn;
	}

	public void setAsn(String asn) {
		this.asn = asn;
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
