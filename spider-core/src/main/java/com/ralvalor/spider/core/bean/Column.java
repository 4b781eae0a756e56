/*
 * Plain bean for a column, holding its owner publisherId, name, status, public flag, type, sn and
 * cron expression. Status and Type are enums whose int value is what the status and type fields
 * store. For example, an enabled special column holds status 1 and type 2.
 */
package com.ralvalor.spider.core.bean;

public class Column {
	public static enum Status {
		ENABLE(1, "启用"), DISABLE(0, "停用");
		private Status(int value, String info) {
			this.value = value;
			this.info = info;
		}

		public int value;
		public String info;
	}

	/**
	 * In the tests, GENERAL and SPECIAL columns are put on a schedule, while MANUAL columns get no
	 * trigger even with a cron set.
	 */
	public static enum Type {
		GENERAL(1, "通用抓取"), SPECIAL(2, "特殊抓取"), MANUAL(3, "手动录入");
		private Type(int value, String info) {
			this.value = value;
			this.info = info;
		}

		public int value;
		public String info;
	}

	private Long id;
	private Long publisherId;
	private String name;
	private Integer status;
	/**
	 * Set through changeAccess; the tests use 1.
	 */
	private Integer isPublic;
	private String icon;
	private String info;
	/**
	 * The special grab channel embeds this, as grab.special.<sn>.v<version> in the schedule test.
	 */
	private String sn;
	private Integer type;
	private Long createTime;
	private Long articleAddTime;
	private Integer seq;
	/**
	 * May be null; the schedule test expects a null cron to fall back to the CRON_EXPRESSION
	 * system setting.
	 */
	private String cronExpression;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPublisherId() {
		return publisherId;
	}

	public void setPublisherId(Long publisherId) {
		this.publisherId = publisherId;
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

	public Integer getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(Integer isPublic) {
		this.isPublic = isPublic;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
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

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getArticleAddTime() {
		return articleAddTime;
	}

	public void setArticleAddTime(Long articleAddTime) {
		this.articleAddTime = articleAddTime;
	}

	public Integer getSeq() {
		return seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	public String getCronExpression() {
		return cronExpression;
	}

	public void setCronExpression(String cronExpression) {
		this.cronExpression = cronExpression;
	}
}
