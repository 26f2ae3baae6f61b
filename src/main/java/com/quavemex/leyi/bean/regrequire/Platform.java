/*
 * Logo, name and tel strings, serializable so a Require that holds it can be written out.
 */
package com.quavemex.leyi.bean.regrequire;

import java.io.Serializable;

public class Platform implements Serializable {

	private static final long serialVersionUID = 1L;

	private String logo;
	private String name;
	private String tel;

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

}
