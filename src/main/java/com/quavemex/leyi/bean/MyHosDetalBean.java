/*
 * Mutable pair of int ids for a title and an image, each with a getter and a setter.
 */
package com.quavemex.leyi.bean;

public class MyHosDetalBean {

	private int titleId;
	private int imgId;

	public int getTitleId() {
		return titleId;
	}

	public void setTitleId(int titleId) {
		this.titleId = titleId;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

}
