package com.dalsara.dalsara_lib.model;

/**
 * One row of the side menu: a group heading or an entry that can be picked.
 */
public class SettingModel {
	private String id;
	private String content;
	/**
	 * A new row is an entry until setGroup(true) marks it as a heading.
	 */
	private boolean group = false;

	public String getmId() {
		return id;
	}

	public void setmId(String id) {
		this.id = id;
	}

	public String getmContent() {
		return content;
	}

	public void setmContent(String content) {
		this.content = content;
	}

	public boolean isGroup() {
		return group;
	}

	public void setGroup(boolean group) {
		this.group = group;
	}
}
