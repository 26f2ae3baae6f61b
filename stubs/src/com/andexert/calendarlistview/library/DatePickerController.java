// Stands in for CalendarListView's DatePickerController (a fork): what DayPickerView asks of its owner.
package com.andexert.calendarlistview.library;

public interface DatePickerController {
    /** The last year shown. */
    int getMaxYear();

    /** A day was tapped (month from 0); true accepts it as the selected day. */
    boolean onDayOfMonthSelected(int year, int month, int day);
}
