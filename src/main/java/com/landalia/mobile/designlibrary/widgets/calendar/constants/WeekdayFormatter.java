/*
 * Turns a day-of-week number into its short weekday name in the device's default locale, falling
 * back to an empty string.
 */
package com.landalia.mobile.designlibrary.widgets.calendar.constants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WeekdayFormatter {

	public static String getShortWeekday(int day) {
		try {
			// Only 1 to 7 are formatted, the Calendar.DAY_OF_WEEK range from SUNDAY (1) to
			// SATURDAY (7); for example, 2 gives "Mon" in an English locale.
			if (day > 0 && day <= 7) {
				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.DAY_OF_WEEK, day);
				SimpleDateFormat format = new SimpleDateFormat("EEE",
						Locale.getDefault());
				return format.format(cal.getTime());
			} else {
				return CalendarConstants.EMPTY;
			}
		} catch (Exception e) {
			return CalendarConstants.EMPTY;
		}
	}
}
