/*
 * Holds an account record: account and password, a name, a status, a type, a free info text,
 * creation and update times and an sn. The status and type fields keep plain integers, and the
 * nested enums give the numbers to store and compare.
 */
package com.ralvalor.spider.core.bean;

public class Publisher {
	public static enum Status {
		/**
		 * ENABLE stores 1 and DISABLE 0 in the status field; info is the Chinese label for each.
		 */
		ENABLE(1, "启用"), DISABLE(0, "停用");
		private Status(int value, String info) {
			this.value = value;
			this.info = info;
		}

		public int value;
		public String info;
	}

	public static enum Type {
		/**
		 * ADMIN stores 1 and PUBLISHER 2 in the type field, each with a Chinese label in info.
		 */
		ADMIN(1, "管理员"), PUBLISHER(2, "发布机构");
		private Type(int value, String info) {
			this.value = value;
			this.info = info;
		}

		public int value;
		public String info;
	}

	private Long id;
	private String account;
	private String password;
	private String name;
	private Integer status;
	private String info;
	private Long createTime;
	private Long updateTime;
	private String sn;
	private Integer type;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
