package com.quavemex.leyi.bean.msgallbean;

import android.content.Context;

import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.UserUtils;
import com.quavemex.leyi.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class MsgAllBean {

	/**
	 * Messages are cached per user and type: the storage key is this prefix followed by the uid and the typeId.
	 */
	public static final String KEY_MSG_ = "key_msg_";

	private int code;
	private String message;
	private List<Datum> data;

	/**
	 * The cached messages of one type, newest first; an empty list when nothing is cached.
	 */
	public static List<Datum> getMsgList(Context context, String typeId) {
		List<Datum> msgs = (List<Datum>) Utils.deserialize(LocalStorage.getInstance(context).getBytes(key(context, typeId)));
		if (msgs == null) {
			msgs = new ArrayList<Datum>();
		}
		return msgs;
	}

	/**
	 * Puts newly received messages (newest first) in front of the cached ones. A cached message
	 * with the timestamp of a new one is replaced by it.
	 */
	public static void save(Context context, String typeId, List<Datum> data) {
		List<Datum> msgs = new ArrayList<Datum>(data);
		for (Datum old : getMsgList(context, typeId)) {
			boolean received = false;
			for (Datum datum : data) {
				if (datum.getTimestamp() != null && datum.getTimestamp().equals(old.getTimestamp())) {
					received = true;
					break;
				}
			}
			if (!received) {
				msgs.add(old);
			}
		}
		LocalStorage.getInstance(context).putBytes(key(context, typeId), Utils.serialize(msgs));
	}

	private static String key(Context context, String typeId) {
		return KEY_MSG_ + UserUtils.getUid(context) + "_" + typeId;
	}

	public List<Datum> getData() {
		return data;
	}

}
