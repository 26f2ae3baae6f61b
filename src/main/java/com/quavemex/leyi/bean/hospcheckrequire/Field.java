/*
 * One form field: name, title, type, value and its selectable Options. Only value has a setter, so
 * it is the one part changed in place; Serializable with a fixed version id.
 */
package com.quavemex.leyi.bean.hospcheckrequire;

import java.io.Serializable;
import java.util.List;

public class Field implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String title;
	private String type;
	private String value;
	private List<Option> options;

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<Option> getOptions() {
		return options;
	}

}
