/*
 * Shows a calendar limited to the days in a schedule JSON and acts on a tapped day that the
 * schedule lists. launch passes the JSON, a preselected day, a quick-hospital flag and a
 * department. readIntent parses the JSON and, if its first day is not today, prepends today as an
 * entry with can -1. initPicker then walks the entries to set the first and last selectable days,
 * the month range and a map of enabled days. A tapped day found in the schedule sets
 * DoctorList.pendingPageIndex, opens QuckHospitalListActivity in quick-hospital mode, and
 * finishes.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.InjectView;
import butterknife.OnClick;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.cal.CalBean;
import com.quavemex.leyi.bean.cal.Datum;
import com.quavemex.leyi.controller.QuckHospitalController;
import com.quavemex.leyi.tools.GsonUtil;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.Utils;

import java.util.Calendar;
import java.util.HashMap;

public class SelectTime extends BaseActivity {
	@InjectView(R.id.pickerView)
	DayPickerView dayPickerView;
	private String jsonData;
	private CalBean calBean;

	
	private int firstYear;
	
	int lastYear;
	
	private int firstMonth;
	
	private int lastMonth;
	
	private int firstDay;
	
	private int lastDay;

	String selectedYmd ;
	
	boolean fromQuickHospital = false;
	
	String department = "";
	
	/**
	 * Returns the position in calBean's data of the entry matching the given day, or -1 when there
	 * is no data or no match; month is 0-based, as Calendar uses.
	 */
	private int indexOfDate(int year, int month, int day) 
	{
		Calendar calSel = Calendar.getInstance();
		calSel.set(year, month, day);
		
		// The clone keeps calSel's time of day, and set changes only year, month and day, so
		// compareTo returns 0 exactly when the dates match.
		Calendar calTmp = (Calendar) calSel.clone();
		if (this.calBean == null || this.calBean.getData() == null)
		{
			return -1;
		}
		for (int i = 0; i < this.calBean.getData().size(); ++i)
		{
			String strDate = this.calBean.getData().get(i).getDate();
			String[] strings = strDate.split("-");
			int y = Integer.parseInt(strings[0]);
			// Data dates are year-month-day strings with a 1-based month; subtracting 1 turns a
			// month part of 03 into 2 to match Calendar and the picker.
			int m = Integer.parseInt(strings[1]) - 1;
			int d = Integer.parseInt(strings[2]);
			calTmp.set(y, m, d);
			if (calSel.compareTo(calTmp) == 0)
			{
				return i;
			}
		}
		
		return -1;
	}

	/**
	 * 启动方法
	 * 
	 * @param activity
	 */
	public static void launch(Activity activity, String calJson, String ymd, boolean fromQuickHospital, String department) {
		Intent i = new Intent(activity, SelectTime.class);
		i.putExtra("json", calJson);
		i.putExtra("ymd", ymd);
		i.putExtra("bFormQuckHospital", fromQuickHospital);
		i.putExtra("department", department);
		activity.startActivity(i);
	}

	@Override
	public int getLayoutId() {
		return R.layout.leyi_cal;
	}

	@Override
	public void readIntent(Intent intent) {

		jsonData = intent.getStringExtra("json");
		selectedYmd = intent.getStringExtra("ymd");
		fromQuickHospital = intent.getBooleanExtra("bFormQuckHospital", false);
		department = intent.getStringExtra("department");
		if(!Utils.isEmpty(jsonData)){
			calBean=GsonUtil.fromJson(jsonData, CalBean.class);
			// Today is the first element of Utils.getDateList(1), compared as a string, so it must
			// be formatted like the data dates or today is inserted even when already present.
			String todayYmd = Utils.getDateList(1).get(0);
			if (!todayYmd.equals(this.calBean.getData().get(0).getDate()))
			{
				Datum today = new Datum();
				today.setDate(todayYmd);
				today.setWeek(QuckHospitalController.getWeek(todayYmd));
				// A can of -1 is not above 0, so initPicker marks the inserted today as disabled
				// while it still becomes the first selectable day.
				today.setCan(-1);
				calBean.getData().add(0, today);
			}
		}

	}
	private void initPicker() 
	{	
		if (calBean != null)
		{
			dayPickerView.setmController(new DatePickerController() {

				@Override
				public int getMaxYear() {
					return lastYear;
				}

				@Override
				public boolean onDayOfMonthSelected(int year, int month, int day) 
				{
					L.logTag("devtag", "onDayOfMonthSelected    " + year + " " + month + " " + day
							+ "   result=" + indexOfDate(year, month, day));

					// The picker's month is 0-based and nothing is padded, so this key has the
					// same form as the enables keys built in initPicker.
					String selYmd = year + "" + month + "" + day;
					selectedYmd = selYmd;
					dayPickerView.setCurymd(selYmd);
					
					int idx = indexOfDate(year, month, day);
					if (idx >= 0)
					{
						// idx counts any entry inserted in readIntent.
						DoctorList.pendingPageIndex = idx;
						L.log( " DoctorList.pendingPageIndex = " + DoctorList.pendingPageIndex );
						if (fromQuickHospital)
						{
							// The date sent on is rebuilt with a 1-based, zero-padded month and a
							// zero-padded day; month 2 and day 5 give "-03-05".
							String strMon = "" + (month + 1);
							if (month + 1 < 10) {strMon = "0" + strMon;}
							String strDay = "" + day;
							if (day < 10) {strDay = "0" + strDay;}
							Intent intent = new Intent(SelectTime.this, QuckHospitalListActivity.class);
							intent.putExtra("date", year + "-" + strMon + "-" + strDay);
							intent.putExtra("department", department);
							SelectTime.this.startActivity(intent);					
						}
						
						// Finishes in both modes; a day not found in the schedule (idx -1) leaves
						// the screen open.
						finish();
					}
					
					return true;
				}		
			});
			
			HashMap<String, Boolean> enables = new HashMap<String, Boolean>();
			if (calBean.getData() != null && calBean.getData().size() > 0)
			{
				for (int i = 0; i < calBean.getData().size(); ++i)
				{
					String[] strings = calBean.getData().get(i).getDate().split("-");
					int y = Integer.parseInt(strings[0]);
					int m = Integer.parseInt(strings[1]) - 1;
					int d = Integer.parseInt(strings[2]);
					// Keys join the year, the 0-based month and the day with no padding; a month
					// part of 03 and a day part of 05 end the key in "25".
					String ymd = y + "" + m + "" + d;
					L.log("key = " + ymd);
					// A day is enabled only when its can value is above 0.
					enables.put(ymd, calBean.getData().get(i).getCan() > 0);
					if (i == 0)
					{
						firstYear = y;
						firstMonth = m;
						firstDay = d;
						dayPickerView.setSelectableDay(firstYear, firstMonth, firstDay);
					}
					// A single entry is both the first and the last day.
					if (i == calBean.getData().size() - 1)
					{
						lastYear = y;
						lastMonth = m;
						lastDay = d;
						dayPickerView.setSelectableDay(lastYear, lastMonth, lastDay);
					}
				}
			}
			// With no entries, the first and last fields keep their default 0.
			dayPickerView.setMonthRange(firstMonth, lastMonth);
			dayPickerView.setEnables(enables);
			
			// Applied last, after the range and enables are set, using the "ymd" extra read in
			// readIntent.
			showSelectedDay();
		}
	}	
	/**
	 * 展示选择的时间文本
	 */
	private void showSelectedDay() {
		L.log("selected day = " + selectedYmd);
		dayPickerView.setCurymd(selectedYmd);
	}

	@OnClick(R.id.btnRight)
	public void onBackClick() {
		finish();
	}

	@Override
	public void initViews() {
		initPicker();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
