/*
 * Carries the result of GrabUtil.grabDetail for one article page; nothing checks the values, so an
 * instance built elsewhere may hold nulls.
 */
package com.ralvalor.spider.core.grab;

import java.util.List;

/** What one article page gives: title, cleaned content, description and image addresses. */
public class GrabDetail {
	private String title;
	private String content;
	/**
	 * grabDetail keeps the first 100 characters of the trimmed content text, so a 250-character
	 * text keeps characters 0 to 99.
	 */
	private String description;
	private List<String> imgs;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}
}
