/*
 * One guide step: type, triage, symptom, level and title as strings, plus the Options it offers,
 * each with a name, uid and note.
 */
package com.quavemex.leyi.bean.guidegetall;

import java.util.List;

public class Datum {

	private String type;
	private String triage;
	private String symptom;
	private String level;
	private String title;
	private List<Option> options;

	public String getType() {
		return type;
	}

	public String getTriage() {
		return triage;
	}

	public String getSymptom() {
		return symptom;
	}

	public String getLevel() {
		return level;
	}

	public String getTitle() {
		return title;
	}

	public List<Option> getOptions() {
		return options;
	}

}
