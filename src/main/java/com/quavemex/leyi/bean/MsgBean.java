package com.quavemex.leyi.bean;

/**
 * Reply of the simple write requests: {code, message, datum:{msgType, value}}.
 */
public class MsgBean {

	private int code;
	private String message;
	private Datum datum;

	public int getCode() {
		return code;
	}

	/**
	 * The server's top-level "message".
	 */
	public String getMsg() {
		return message;
	}

	public Datum getDatum() {
		return datum;
	}

	public static class Datum {

		/**
		 * "success" when the action went through.
		 */
		private String msgType;
		private String value;

		public String getMsgType() {
			return msgType;
		}

		public String getValue() {
			return value;
		}
	}

}
