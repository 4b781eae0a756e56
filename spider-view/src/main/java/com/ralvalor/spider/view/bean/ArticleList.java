/*
 * Bean for one row of an article list page, with process-wide static URL prefixes and Type codes
 * that classify a row by how many images it shows. Rows are filled through setters; type stores a
 * Type's numeric value, not the enum, and imgs holds that row's image URLs.
 */
package com.ralvalor.spider.view.bean;

import java.util.List;

public class ArticleList {
	/** Set by ViewInit from system.properties: detail.url.prefix and forward.down.host. */
	public static String DETAIL_URL_PREFIX;
	public static String FASTDFS_DOWN_HOST;

	/**
	 * Values 0, 1 and 3 are image counts per layout; the service test expects four stored images
	 * to give THREEIMGS with three URLs, and two to give ONEIMGS with one.
	 */
	public static enum Type {
		TEXT(0, "无图"), ONEIMGS(1, "单图"), THREEIMGS(3, "三图");
		private Type(int value, String info) {
			this.value = value;
			this.info = info;
		}

		public int value;
		public String info;
	}

	private Long id;
	private Long colId;
	private String title;
	private String date;
	private String viewUrl;
	private String sn;
	private String description;
	/**
	 * The service test expects rows from newer batches to come first.
	 */
	private Integer grabBatch;
	private Integer type;
	private List<String> imgs;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getColId() {
		return colId;
	}

	public void setColId(Long colId) {
		this.colId = colId;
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

	public String getViewUrl() {
		return viewUrl;
	}

	public void setViewUrl(String viewUrl) {
		this.viewUrl = viewUrl;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getGrabBatch() {
		return grabBatch;
	}

	public void setGrabBatch(Integer grabBatch) {
		this.grabBatch = grabBatch;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}
}
