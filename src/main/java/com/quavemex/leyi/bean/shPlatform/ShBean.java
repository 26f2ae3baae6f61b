package com.quavemex.leyi.bean.shPlatform;

import android.content.Context;

import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.Utils;

import java.util.List;

public class ShBean {

	/**
	 * Storage key of the last hospital picked from a list.
	 */
	public static final String KEY_SAVED_HOSPITAL = "key_saved_hospital";

	private int code;
	private String message;
	private List<Datum> data;

	/**
	 * Remembers the picked hospital; a later pick replaces it.
	 */
	public static void saveData(Context context, Datum datum) {
		LocalStorage.getInstance(context).putBytes(KEY_SAVED_HOSPITAL, Utils.serialize(datum));
	}

	public List<Datum> getData() {
		return data;
	}

}
