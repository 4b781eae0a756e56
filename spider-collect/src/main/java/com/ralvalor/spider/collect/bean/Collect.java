/*
 * Plain bean for one collection entry. The save test sends uid, asn and time. The list test
 * expects title and url to come from the t_article row whose c_sn equals asn.
 */
package com.ralvalor.spider.collect.bean;

public class Collect {
	private Long id;
	private String uid;
	private String asn;
	private Long time;
	private String title;
	private String url;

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

	public String getAsn() {
		return asn;
	}

	public void setAsn(String asn) {
		this.asn = asn;
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
