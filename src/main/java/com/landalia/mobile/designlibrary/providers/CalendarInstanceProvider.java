package com.landalia.mobile.designlibrary.providers;

import java.util.Calendar;

/**
 * Holds the date the calendar views show; the views read it and move it.
 */
public interface CalendarInstanceProvider {
    Calendar getSelectedDate();

    void setSelectedDate(Calendar date);
}
