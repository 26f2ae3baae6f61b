/*
 * Holds one timeline entry: offset and time strings, an Item with the details and an int type
 * code, serializable together with its Item.
 */
package com.quavemex.leyi.bean.hosptimeline;

import java.io.Serializable;

public class Datum implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Values of "typ". Only reserve and appointment entries open a detail screen.
	 */
	public static final int TYPE_RESERVE = 1;
	public static final int TYPE_APPOINTMENT = 2;
	public static final int TYPE_DIAGNOSIS = 3;
	public static final int TYPE_RECORD = 4;
	public static final int TYPE_PREVENTION = 5;

	private String offset;
	private String time;
	private Item item;
	/**
	 * Holds one of the TYPE_ constants above; when deserialization does not set it, it stays 0,
	 * which matches none of them.
	 */
	private int typ;

	public String getOffset() {
		return offset;
	}

	public String getTime() {
		return time;
	}

	public Item getItem() {
		return item;
	}

	public int getTyp() {
		return typ;
	}

}
