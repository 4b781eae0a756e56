/*
 * Holds one setting as a string key and value with a display label and a remark; the value stays a
 * string, so a reader converts any number or flag in it.
 */
package com.ralvalor.spider.core.bean;

public class SysConf {
	private Long id;
	private String label;
	private String key;
	private String value;
	private String remark;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
