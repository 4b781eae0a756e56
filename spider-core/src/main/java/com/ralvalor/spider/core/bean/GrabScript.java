/*
 * Holds a column's JavaScript grab script; ScriptHandle binds the whole object as grabScript and
 * evaluates its script text.
 */
package com.ralvalor.spider.core.bean;

public class GrabScript {
	private Long id;
	private Long columnId;
	private String script;
	/**
	 * Logged by ScriptHandle and readable from the script through grabScript.getVersion().
	 */
	private Integer version;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getColumnId() {
		return columnId;
	}

	public void setColumnId(Long columnId) {
		this.columnId = columnId;
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
}
