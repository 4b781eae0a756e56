/*
 * Plain bean linking one image URL to an article by articleId; the admin service saves these in
 * batches and lists or deletes them by article.
 */
package com.ralvalor.spider.core.bean;

public class ArticleImg {
	private Long id;
	private Long articleId;
	private String imgUrl;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getArticleId() {
		return articleId;
	}

	public void setArticleId(Long articleId) {
		this.articleId = articleId;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
