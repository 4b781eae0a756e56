/*
 * Serializable request bean for one page of an article list. It carries a column id, a page size
 * that defaults to 10 and a direction code. It also holds batch and id markers for the first and
 * last items already loaded.
 */
package com.ralvalor.spider.view.bean;

import java.io.Serializable;

public class ArticleListRequest implements
		Serializable {
	private static final long serialVersionUID = 6808309992908919538L;

	public static enum Type {
		/**
		 * Direction codes are 1 (pull up to load more) and 2 (pull down for the latest), and info
		 * keeps the display text.
		 */
		PULLUP(1, "上拉加载更多"), PULLDOWN(2, "下拉获取最新");
		private Type(int value, String info) {
			this.value = value;
			this.info = info;
		}

		public int value;
		public String info;
	}

	private Integer firstBatch;
	private Long firstId;

	private Integer lastBatch;
	private Long lastId;

	/**
	 * This is a raw Integer, so nothing here limits it to the Type codes, and it stays null when
	 * never set.
	 */
	private Integer type;
	/**
	 * It stays 10 unless setPageSize is called, and no bounds check stops zero or negative values.
	 */
	private int pageSize = 10;
	private Long colId;


	public Integer getFirstBatch() {
		return firstBatch;
	}

	public void setFirstBatch(Integer firstBatch) {
		this.firstBatch = firstBatch;
	}

	public Long getFirstId() {
		return firstId;
	}

	public void setFirstId(Long firstId) {
		this.firstId = firstId;
	}

	public Integer getLastBatch() {
		return lastBatch;
	}

	public void setLastBatch(Integer lastBatch) {
		this.lastBatch = lastBatch;
	}

	public Long getLastId() {
		return lastId;
	}

	public void setLastId(Long lastId) {
		this.lastId = lastId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public Long getColId() {
		return colId;
	}

	public void setColId(Long colId) {
		this.colId = colId;
	}
}
