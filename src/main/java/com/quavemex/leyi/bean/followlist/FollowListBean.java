/*
 * Reply wrapper: code and message beside the list of FolBean entries.
 */
package com.quavemex.leyi.bean.followlist;

import java.util.List;

public class FollowListBean {

	private int code;
	private String message;
	private List<FolBean> data;

	public List<FolBean> getData() {
		return data;
	}

}
