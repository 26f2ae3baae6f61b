package com.quavemex.leyi.bean;

/**
 * One entry of the bottom menu (not JSON): its icon, its text and which screen it stands for.
 */
public class MenuEntity {

	public enum MenuType {
		HOME, HOSPITAL_INTRODUCTION, NEWS, USER_CENTER
	}

	private int menuImgRid;
	private String menuDesc;
	private MenuType menuType;

	public MenuEntity(int menuImgRid, String menuDesc, MenuType menuType) {
		this.menuImgRid = menuImgRid;
		this.menuDesc = menuDesc;
		this.menuType = menuType;
	}

	public int getMenuImgRid() {
		return menuImgRid;
	}

	public String getMenuDesc() {
		return menuDesc;
	}

	public MenuType getMenuType() {
		return menuType;
	}

}
