/*
 * Holds one page of article list rows in order, together with hasMore, which tells the caller
 * whether further rows exist past this page.
 */
package com.ralvalor.spider.view.bean;

import java.util.List;

public class ArticleListResponse {
	private boolean hasMore;
	private List<ArticleList> list;

	public boolean isHasMore() {
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public List<ArticleList> getList() {
		return list;
	}

	public void setList(List<ArticleList> list) {
		this.list = list;
	}
}
