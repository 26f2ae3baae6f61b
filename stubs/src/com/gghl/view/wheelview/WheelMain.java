// Stands in for the gghl wheel view library's WheelMain: year, month and day wheels, here the view's NumberPickers.
package com.gghl.view.wheelview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelMain {
    /** The last year on the year wheel; the first is 1900. */
    private static int endYear = Calendar.getInstance().get(Calendar.YEAR);

    /** The screen height. */
    public int screenheight;

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    /** view is a ViewGroup whose first three NumberPicker children are the year, month and day wheels. */
    public WheelMain(View view) {
        ViewGroup group = (ViewGroup) view;
        List<NumberPicker> wheels = new ArrayList<NumberPicker>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof NumberPicker) {
                wheels.add((NumberPicker) group.getChildAt(i));
            }
        }
        year = wheels.get(0);
        month = wheels.get(1);
        day = wheels.get(2);
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
    }

    public static void setEND_YEAR(int lastYear) {
        endYear = lastYear;
    }

    /** Shows the date; month from 0. */
    public void initDateTimePicker(int y, int m, int d) {
        year.setMinValue(1900);
        year.setMaxValue(endYear);
        year.setValue(y);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(m + 1);
        fitDays();
        day.setValue(d);
    }

    /** The date shown, as yyyy-MM-dd. */
    public String getTime() {
        return String.format("%04d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
    }

    private void fitDays() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year.getValue(), month.getValue() - 1, 1);
        day.setMinValue(1);
        day.setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
