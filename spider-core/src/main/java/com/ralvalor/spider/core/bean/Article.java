/*
 * Plain bean for one article, tying it to a column by columnId. It holds the article's text,
 * source and view URLs, timestamps, release status and grab batch. ReleaseStatus maps CLOSE to 0
 * and RELEASE to 1, each with a display text, and releaseStatus stores that int rather than the
 * enum.
 */
package com.ralvalor.spider.core.bean;

public class Article {
	/**
	 * The fields are public, so callers read value directly, as the tests do with RELEASE.value.
	 */
	public static enum ReleaseStatus {
		CLOSE(0, "未发布"), RELEASE(1, "已发布");
		private ReleaseStatus(int value, String info) {
			this.value = value;
			this.info = info;
		}

		public int value;
		public String info;
	}

	private Long id;
	private Long columnId;
	private String title;
	private String date;
	private String content;
	private String description;
	private String sourceUrl;
	private String viewUrl;
	private Long createTime;
	/**
	 * Holds a ReleaseStatus value, 0 or 1, boxed so that an unset status stays null.
	 */
	private Integer releaseStatus;
	private Long releaseTime;
	/**
	 * The admin tests expect delStaticTime to clear this to null for every article of a column.
	 */
	private Long staticTime;
	/**
	 * The tests expect a column's next grab to use one past its highest batch, with an empty
	 * column counting as batch 1.
	 */
	private Integer grabBatch;
	/**
	 * The collect tests match an article by this value against a collection's asn.
	 */
	private String sn;
	private String bak;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getViewUrl() {
		return viewUrl;
	}

	public void setViewUrl(String viewUrl) {
		this.viewUrl = viewUrl;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Integer getReleaseStatus() {
		return releaseStatus;
	}

	public void setReleaseStatus(Integer releaseStatus) {
		this.releaseStatus = releaseStatus;
	}

	public Long getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(Long releaseTime) {
		this.releaseTime = releaseTime;
	}

	public Long getStaticTime() {
		return staticTime;
	}

	public void setStaticTime(Long staticTime) {
		this.staticTime = staticTime;
	}

	public Integer getGrabBatch() {
		return grabBatch;
	}

	public void setGrabBatch(Integer grabBatch) {
		this.grabBatch = grabBatch;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getBak() {
		return bak;
	}

	public void setBak(String bak) {
		this.bak = bak;
	}
}
