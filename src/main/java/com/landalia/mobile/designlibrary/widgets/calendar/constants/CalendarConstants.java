/*
 * Shared values for the calendar widgets: two integer settings, a default first-day name, and
 * string constants for zero, empty, comma and space.
 */
package com.landalia.mobile.designlibrary.widgets.calendar.constants;

public class CalendarConstants {
	public static int FIRST_DAY_OF_WEEK = 7;
	public static int VISIBLE_DAY_COUNT = 5;
	public static String DEFAULT_FIRST_DAY = "monday";
	public static String ZERO = "0";
	public static String EMPTY = "";
	public static String COMMA = ",";
	public static String SPACE = " ";
}
