/*
 * Maps a Gson response envelope (data list, message, viewType, code) and adds static helpers for a
 * per-hospital history of selected items kept in LocalStorage. The history is a serialized
 * List<Item> stored under key_saved_dm_ followed by the current hospital id from Constants.getHid.
 * getHistoryDMList reads that entry, saveToHistory reads it, reorders it and writes it back, and
 * removeHistoryDMList drops stored lists by the key prefix.
 */
package com.quavemex.leyi.bean.sd;

import com.google.gson.annotations.SerializedName;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class SdBean {

	private static final String FIELD_DATA = "data";
	private static final String FIELD_MESSAGE = "message";
	private static final String FIELD_VIEW_TYPE = "viewType";
	private static final String FIELD_CODE = "code";
	@SerializedName(FIELD_DATA)
	private List<Datum> mData;
	@SerializedName(FIELD_MESSAGE)
	private String mMessage;
	@SerializedName(FIELD_VIEW_TYPE)
	private int mViewType;
	@SerializedName(FIELD_CODE)
	private int mCode;

	public static final String KEY_SAVED_DM_ = "key_saved_dm_";
	/**
	 * Missing bytes, empty bytes and a null result from deserialize all give a new empty
	 * ArrayList, so callers can add to the returned list without a null check.
	 */
	public static List<Item> getHistoryDMList(BaseActivity activity) {
		L.log("============保存历史===================" + Constants.getHid(activity));
		byte[] his = LocalStorage.getInstance(activity).getBytes(KEY_SAVED_DM_ + Constants.getHid(activity));
		List<Item> saveds = null;
		if (his == null || his.length == 0) {
			saveds = new ArrayList<Item>();
		} else {
			saveds = (List<Item>) Utils.deserialize(his);
		}
		if (saveds == null) {
			saveds = new ArrayList<Item>();
		}
		for (Item it : saveds) {
			L.log("取历史挂号数据 科室:" + it.getName() + "    id:" + it.getDmid());
		}
		return saveds;
	}
	
	public static void removeHistoryDMList(BaseActivity activity) {
		// Every hospital's list goes, not only the current one's.
		LocalStorage.getInstance(activity).removeAll(KEY_SAVED_DM_);
	}

	/**
	 * A null item is ignored. A stored entry with the same dmid is removed first, and then the
	 * item is inserted at index 0, so the list stays most-recent-first with at most one entry per
	 * dmid when saved only through here. Example: history [A, B, C] and saving B gives [B, A, C].
	 */
	public static void saveToHistory(BaseActivity activity, Item item) {
		L.log("============保存历史===================");
		if (item != null) {
			List<Item> saveds = getHistoryDMList(activity);
			for (Item temp : saveds) {
				L.log(temp.getDmid() + "--" + item.getDmid());
				if (temp.getDmid().equals(item.getDmid())) {
					boolean remove = saveds.remove(temp);
					L.log("remove dm result=" + remove);
					// The break is needed because the loop is a for-each over the same list, and
					// continuing the iteration after remove can throw
					// ConcurrentModificationException.
					break;
				}
			}

			saveds.add(0, item);
			// The whole reordered list is serialized and replaces the previous bytes stored under
			// the current hospital's key.
			LocalStorage.getInstance(activity).putBytes(KEY_SAVED_DM_ + Constants.getHid(activity), Utils.serialize(saveds));
		}

	}

	/**
	 * 
	 * @return The data
	 */
	public List<Datum> getData() {
		return mData;
	}

	/**
	 * 
	 * @param data
	 *            The data
	 */
	public void setData(List<Datum> data) {
		this.mData = data;
	}

	/**
	 * 
	 * @return The message
	 */
	public String getMessage() {
		return mMessage;
	}

	/**
	 * 
	 * @param message
	 *            The message
	 */
	public void setMessage(String message) {
		this.mMessage = message;
	}

	/**
	 * 
	 * @return The viewType
	 */
	public int getViewType() {
		return mViewType;
	}

	/**
	 * 
	 * @param viewType
	 *            The viewType
	 */
	public void setViewType(int viewType) {
		this.mViewType = viewType;
	}

	/**
	 * 
	 * @return The code
	 */
	public int getCode() {
		return mCode;
	}

	/**
	 * 
	 * @param code
	 *            The code
	 */
	public void setCode(int code) {
		this.mCode = code;
	}

}
