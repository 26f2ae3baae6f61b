// Stands in for the date picker library's DatePicker: a month grid with previous and next buttons; tapping a day selects it.
package com.quavemex.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavemex.datepicker.interfaces.OnDateSelected;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds a month grid in code: a header row with previous and next cells around a year-month
 * title, a Sunday-first weekday row, then day cells padded with blanks to whole weeks, and every
 * month change or colour change rebuilds all rows. Tapping a day hands the listener a one-item
 * list holding that date as yyyy-MM-dd, and today's day takes the set colour.
 */
public class DatePicker extends LinearLayout {
    private final Calendar shown = Calendar.getInstance();
    private int color = Color.BLACK;
    private OnDateSelected onDateSelected;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        build();
    }

    /** The colour of the title and of today. */
    public void setColor(int color) {
        this.color = color;
        build();
    }

    /** Lunar dates are not drawn by this stand-in. */
    public void isLunarDisplay(boolean display) {
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private void build() {
        removeAllViews();
        LinearLayout row = addRow();
        addCell(row, "<", 1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.add(Calendar.MONTH, -1);
                build();
            }
        });
        TextView title = addCell(row, shown.get(Calendar.YEAR) + "-" + (shown.get(Calendar.MONTH) + 1), 5);
        title.setTextColor(color);
        addCell(row, ">", 1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.add(Calendar.MONTH, 1);
                build();
            }
        });
        row = addRow();
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            addCell(row, w, 1);
        }
        Calendar today = Calendar.getInstance();
        int lead = shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        row = addRow();
        for (int i = 0; i < lead; i++) {
            addCell(row, "", 1);
        }
        for (int d = 1; d <= days; d++) {
            if ((lead + d - 1) % 7 == 0 && d > 1) {
                row = addRow();
            }
            final String date = String.format("%04d-%02d-%02d",
                    shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1, d);
            TextView cell = addCell(row, "" + d, 1);
            if (shown.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && shown.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    && d == today.get(Calendar.DAY_OF_MONTH)) {
                cell.setTextColor(color);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDateSelected != null) {
                        List<String> dates = new ArrayList<String>();
                        dates.add(date);
                        onDateSelected.selected(dates);
                    }
                }
            });
        }
        for (int i = (lead + days) % 7; i > 0 && i < 7; i++) {
            addCell(row, "", 1);
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row, String text, int weight) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return cell;
    }
}
