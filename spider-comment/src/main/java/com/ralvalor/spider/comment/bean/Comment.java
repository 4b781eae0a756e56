/*
 * Plain bean for one comment on the item named by asn, from uid, with uicon and unickname. The
 * save test sends uid, asn, content and createTime, and expects the comment back with its id
 * filled. Listing is expected to order by createTime, oldest first.
 */
package com.ralvalor.spider.comment.bean;

public class Comment {
	private Long id;
	private String uid;
	private String uicon;
	private String unickname;
	private String asn;
	private String content;
	private Long createTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUicon() {
		return uicon;
	}

	public void setUicon(String uicon) {
		this.uicon = uicon;
	}

	public String getUnickname() {
		return unickname;
	}

	public void setUnickname(String unickname) {
		this.unickname = unickname;
	}

	public String getAsn() {
		return asn;
	}

	public void setAsn(String asn) {
		this.asn = asn;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
}
