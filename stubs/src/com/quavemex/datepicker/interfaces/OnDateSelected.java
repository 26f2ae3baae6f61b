// Stands in for the date picker library's OnDateSelected: the dates the user picked.
package com.quavemex.datepicker.interfaces;

import java.util.List;

public interface OnDateSelected {
    /** Dates as yyyy-MM-dd. */
    void selected(List<String> dates);
}
