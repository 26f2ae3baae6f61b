/*
 * Holds one home-screen grid cell: a title resource id, an icon id, an unread count and flags for
 * navigation and login. It is filled through setters after construction and read back through
 * getters, and no value is checked on the way in.
 */
package com.quavemex.leyi.bean;

public class HomeGridBean {
	
	private int titleId;
	private int imgId;
	private int newMsgNum;
	private Class jmpClass;
	private boolean isDaohang;
	private boolean needLogin;
	/**
	 * Defaults to false, so a cell built without setWillOpen behaves as a normal link rather than
	 * a toast-only placeholder.
	 */
	private boolean willOpen = false;

	public int getImgId() {
		return imgId;
	}
	public Class getJmpClass() {
		return jmpClass;
	}
	public int getNewMsgNum() {
		return newMsgNum;
	}
	public int getTitleId() {
		return titleId;
	}
	public boolean isDaohang() {
		return isDaohang;
	}
	public boolean isNeedLogin() {
		return needLogin;
	}
	public boolean isWillOpen() {
		return willOpen;
	}
	public void setDaohang(boolean isDaohang) {
		this.isDaohang = isDaohang;
	}
	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
	public void setJmpClass(Class jmpClass) {
		this.jmpClass = jmpClass;
	}
	public void setNeedLogin(boolean needLogin) {
		this.needLogin = needLogin;
	}
	public void setNewMsgNum(int newMsgNum) {
		this.newMsgNum = newMsgNum;
	}
	public void setTitleId(int titleId) {
		this.titleId = titleId;
	}
	public void setWillOpen(boolean willOpen) {
		this.willOpen = willOpen;
	}
	
	
}
