/*
 * Holds one column's grab settings as a mutable bean: a start address, plus jsoup CSS selectors
 * that GrabUtil.grabList applies to list pages and GrabUtil.grabDetail applies to article pages.
 * The object is also written during a grab. grabList replaces sourceUrl with the next page's
 * absolute address, or with an empty string when nextPageSelect is empty or matches nothing. One
 * instance therefore walks a list page by page and no longer holds the start address afterwards.
 */
package com.ralvalor.spider.core.bean;

public class GrabConf {
	private Long id;
	/**
	 * Copied into each article grabList builds and used as the first segment of its view URL, so
	 * column 12 gives /12/<sn>.html.
	 */
	private Long columnId;
	private String webName;
	private String webDomain;
	private String sourceUrl;
	private String listSelect;
	/**
	 * Optional: when empty the article date stays unset; otherwise the text of all matching
	 * elements inside the list item is taken.
	 */
	private String dateSelect;
	private String urlSelect;
	private String nextPageSelect;
	private String nextPageParams;
	private String titleSelect;
	private String contentSelect;
	private String grabClz;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getColumnId() {
		return columnId;
	}

	public void setColumnId(Long columnId) {
		this.columnId = columnId;
	}

	public String getWebName() {
		return webName;
	}

	public void setWebName(String webName) {
		this.webName = webName;
	}

	public String getWebDomain() {
		return webDomain;
	}

	public void setWebDomain(String webDomain) {
		this.webDomain = webDomain;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getListSelect() {
		return listSelect;
	}

	public void setListSelect(String listSelect) {
		this.listSelect = listSelect;
	}

	public String getDateSelect() {
		return dateSelect;
	}

	public void setDateSelect(String dateSelect) {
		this.dateSelect = dateSelect;
	}

	public String getUrlSelect() {
		return urlSelect;
	}

	public void setUrlSelect(String urlSelect) {
		this.urlSelect = urlSelect;
	}

	public String getNextPageSelect() {
		return nextPageSelect;
	}

	public void setNextPageSelect(String nextPageSelect) {
		this.nextPageSelect = nextPageSelect;
	}

	public String getNextPageParams() {
		return nextPageParams;
	}

	public void setNextPageParams(String nextPageParams) {
		this.nextPageParams = nextPageParams;
	}

	public String getTitleSelect() {
		return titleSelect;
	}

	public void setTitleSelect(String titleSelect) {
		this.titleSelect = titleSelect;
	}

	public String getContentSelect() {
		return contentSelect;
	}

	public void setContentSelect(String contentSelect) {
		this.contentSelect = contentSelect;
	}

	public String getGrabClz() {
		return grabClz;
	}

	public void setGrabClz(String grabClz) {
		this.grabClz = grabClz;
	}
}
