/*
 * Mutable bean describing one article for its detail view: id, title, content, a view URL and a
 * source URL, an sn string, and the id and name of its column. All fields start null and are read
 * and written only through the getter and setter pairs.
 */
package com.ralvalor.spider.view.bean;

public class ArticleDetail {
	private Long id;
	private String title;
	private String content;
	private String viewUrl;
	private String sourceUrl;
	private String sn;
	/**
	 * The service test expects columnId and columnName to be those of the article's own column.
	 */
	private Long columnId;
	private String columnName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getViewUrl() {
		return viewUrl;
	}

	public void setViewUrl(String viewUrl) {
		this.viewUrl = viewUrl;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public Long getColumnId() {
		return columnId;
	}

	public void setColumnId(Long columnId) {
		this.columnId = columnId;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
}
