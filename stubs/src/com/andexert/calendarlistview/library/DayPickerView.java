// Stands in for CalendarListView's DayPickerView (a fork): a scrolling list of month grids whose enabled days can be tapped.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;

public class DayPickerView extends ScrollView {
    private final LinearLayout months;
    private DatePickerController mController;
    /** First and last selectable day, {year, month from 0, day}. */
    private int[] firstDay;
    private int[] lastDay;
    private int firstMonth;
    private int lastMonth;
    /** Keys are year + month (from 0) + day, unpadded. */
    private HashMap<String, Boolean> enables = new HashMap<String, Boolean>();
    private String curymd;

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months);
    }

    public void setmController(DatePickerController controller) {
        mController = controller;
    }

    /** The selected day, as a key of the enables map. */
    public void setCurymd(String ymd) {
        curymd = ymd;
        build();
    }

    /** The first call sets the first selectable day, a later one the last. */
    public void setSelectableDay(int year, int month, int day) {
        if (firstDay == null) {
            firstDay = new int[]{year, month, day};
        } else {
            lastDay = new int[]{year, month, day};
        }
        build();
    }

    /** Months shown: firstMonth of the first day's year to lastMonth of the controller's last year. */
    public void setMonthRange(int firstMonth, int lastMonth) {
        this.firstMonth = firstMonth;
        this.lastMonth = lastMonth;
        build();
    }

    public void setEnables(HashMap<String, Boolean> enables) {
        this.enables = enables;
        build();
    }

    private void build() {
        months.removeAllViews();
        if (firstDay == null || mController == null) {
            return;
        }
        int year = firstDay[0];
        int month = firstMonth;
        int lastYear = Math.max(mController.getMaxYear(), year);
        do {
            addMonth(year, month);
            if (++month > 11) {
                month = 0;
                year++;
            }
        } while (year * 12 + month <= lastYear * 12 + lastMonth);
    }

    private void addMonth(final int year, final int month) {
        TextView title = new TextView(getContext());
        title.setText(year + "年" + (month + 1) + "月");
        title.setGravity(Gravity.CENTER);
        months.addView(title);
        LinearLayout row = addRow();
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            addCell(row, w);
        }
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, 1);
        int lead = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        row = addRow();
        for (int i = 0; i < lead; i++) {
            addCell(row, "");
        }
        for (int d = 1; d <= days; d++) {
            if ((lead + d - 1) % 7 == 0 && d > 1) {
                row = addRow();
            }
            final int day = d;
            final String key = year + "" + month + "" + day;
            TextView cell = addCell(row, "" + day);
            if (inRange(year, month, day) && Boolean.TRUE.equals(enables.get(key))) {
                cell.setTextColor(Color.BLACK);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mController.onDayOfMonthSelected(year, month, day)) {
                            setCurymd(key);
                        }
                    }
                });
            } else {
                cell.setTextColor(Color.LTGRAY);
            }
            if (key.equals(curymd)) {
                cell.setBackgroundColor(Color.rgb(255, 153, 0));
            }
        }
        for (int i = (lead + days) % 7; i > 0 && i < 7; i++) {
            addCell(row, "");
        }
    }

    private boolean inRange(int year, int month, int day) {
        int v = (year * 12 + month) * 32 + day;
        return v >= (firstDay[0] * 12 + firstDay[1]) * 32 + firstDay[2]
                && (lastDay == null || v <= (lastDay[0] * 12 + lastDay[1]) * 32 + lastDay[2]);
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        months.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
