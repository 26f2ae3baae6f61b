package com.quavemex.leyi.controller;

import com.quavemex.leyi.activity.QuckHospitalListActivity;
import com.quavemex.leyi.bean.intellDepartList.IntellDepartListBean;
import com.quavemex.leyi.tools.Constants;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class QuckHospitalController {
	QuckHospitalListActivity activity;
	Map<String, String> params;

	public QuckHospitalController(QuckHospitalListActivity activity) {
		this.activity = activity;
	}

	/**
	 * The query: "depart" is the department name and "date" the day, as yyyy-MM-dd.
	 */
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	/**
	 * Asks for the hospitals of the user's city that have the department on the day. A failed
	 * request is handed on as no result.
	 */
	public void request() {
		String myCity = LocalStorage.getInstance(activity).getString("myCity");
		NetCon.requestDepartments(activity, myCity, params.get("depart"), Constants.longitude, Constants.latitude,
				params.get("date"), new DataCallBack<IntellDepartListBean>() {
					@Override
					public void showLoading() {
					}

					@Override
					public void onSuccess(IntellDepartListBean bean, String json) {
						activity.onHospitalsLoaded(bean);
					}

					@Override
					public void onFailure() {
						activity.onHospitalsLoaded(null);
					}
				}, IntellDepartListBean.class);
	}

	/**
	 * The day of the week of a yyyy-MM-dd date as one character, "一" to "日" (Monday to Sunday),
	 * the form the calendar entries carry. An unreadable date gives "".
	 */
	public static String getWeek(String ymd) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(ymd));
		} catch (ParseException e) {
			return "";
		}
		return "日一二三四五六".substring(calendar.get(Calendar.DAY_OF_WEEK) - 1, calendar.get(Calendar.DAY_OF_WEEK));
	}
}
