package com.quavemex.leyi.bean.mymsg;

import android.content.Context;

import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyMsgBean {

	/**
	 * Storage key of the stored messages (a serialized List of Datum).
	 */
	public static final String KEY_MY_MSG = "key_my_msg";

	private int code;
	private String message;
	private List<Datum> data;

	/**
	 * Stores the message, replacing the stored one with the same id, so its read flag is kept.
	 */
	public static void updDB(Context context, Datum datum) {
		List<Datum> msgs = (List<Datum>) Utils.deserialize(LocalStorage.getInstance(context).getBytes(KEY_MY_MSG));
		if (msgs == null) {
			msgs = new ArrayList<Datum>();
		}
		boolean found = false;
		for (int i = 0; i < msgs.size(); i++) {
			if (datum.getId().equals(msgs.get(i).getId())) {
				msgs.set(i, datum);
				found = true;
				break;
			}
		}
		if (!found) {
			msgs.add(datum);
		}
		LocalStorage.getInstance(context).putBytes(KEY_MY_MSG, Utils.serialize(msgs));
	}

}
