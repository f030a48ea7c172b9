package com.landalia.mobile.tool_id_new.common.util;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Helper class for date conversions and calculations
 *
 */
public class DateUtils2 {

    /**
     * Prints out a date string, or null if an error occurs
     */
    public static String formatDate(Date date, DateFormat outputDateFormat) {
        // format the date according to the given format
        try {
            // Any failure, such as a null date or format, yields null instead of an exception.
            return outputDateFormat.format(date);

        } catch (Exception e) {
            timber.log.Timber.w(e.toString());
        }
        return null;
    }


    /**
     * Formats a date using a pattern given
     */
    public static String formatDatePattern(Date date, String outputDatePattern) {
        // Uses the device default locale, so the "a" marker and month names follow it.
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputDatePattern, Locale.getDefault());

        // format the date according to the given format
        try {
            return outputDateFormat.format(date);

        } catch (Exception e) {
            timber.log.Timber.w(e.toString());
        }
        return null;
    }

    public static String formatTime(Date date, Context context) {
        // A 12-hour clock with AM/PM marker is used unless the device is set to 24-hour time.
        String pattern = "hh:mm a";
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            pattern = "HH:mm";
        }
        return formatDatePattern(date, pattern);
    }

    /**
     * Formats a date using MEDIUM pattern
     */
    public static String formatDateLocal(Date date) {
        DateFormat dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, DeviceUtils.getLocale());

        // format the date according to the given format
        try {
            return dateFormat.format(date);

        } catch (Exception e) {
            timber.log.Timber.w(e.toString());
        }
        return null;
    }

    /**
     * Returns a date parsed with a pattern specified
     */
    public static Date parseDatePattern(String inputDateString, String inputDatePattern) {
        // A blank string, or the text "null" in any case, returns null without parsing.
        if (StringUtils.isNotBlank(inputDateString) && !inputDateString.equalsIgnoreCase("null")) {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputDatePattern, Locale.getDefault());

            try {
                return inputDateFormat.parse(inputDateString);
            } catch (Exception e) {
                timber.log.Timber.d(e.toString());
            }
        }
        return null;
    }

    /**
     * Returns a date parsed with the format specified
     */
    public static Date parseDateWithFormat(String inputDateString, DateFormat inputDateFormat) {
        if (StringUtils.isNotBlank(inputDateString) && inputDateFormat != null) {
            try {
                return inputDateFormat.parse(inputDateString);
            } catch (Exception e) {
                timber.log.Timber.d(e.toString());
            }
        }
        return null;
    }

    /**
     * Parses a date using MEDIUM pattern
     */
    public static Date parseDateLocal(String dateString) {
        DateFormat dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, DeviceUtils.getLocale());

        // parse the date according to the given format
        try {
            // A null string throws inside the try and also returns null.
            return dateFormat.parse(dateString);

        } catch (Exception e) {
            timber.log.Timber.w(e.toString());
        }
        return null;
    }

    /**
     * Format today with a pattern given
     */
    public static String formatNowPattern(String pattern) {
        return formatDatePattern(Calendar.getInstance(Locale.getDefault()).getTime(), pattern);
    }

    public static String formatNow(DateFormat dateFormat) {
        return formatDate(Calendar.getInstance(Locale.getDefault()).getTime(), dateFormat);
    }

    /**
     * A negative value moves back in time, and the current time of day is kept.
     */
    public static Date getDateInDays(int daysAhead) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.add(Calendar.DAY_OF_YEAR, daysAhead);
        return cal.getTime();
    }

    /**
     * Formates a date string in the desired format
     */
    public static String formatIsoDateForDisplay(Context context, String isoDateString) {
        // Blank input gives "", but a non-blank string that fails to parse as yyyy-MM-dd gives
        // null.
        if (!StringUtils.isNotBlank(isoDateString)) {
            return "";
        }

        DateFormat dateFormat = DeviceUtils.getDateFormat(context);
        return formatDate(parseDatePattern(isoDateString, "yyyy-MM-dd"), dateFormat);
    }

    /**
     * Starts from tomorrow: Saturday moves to Monday (+2) and Sunday to Monday (+1). The time of
     * day is kept.
     */
    public static Date getNextWorkday() {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.add(Calendar.DAY_OF_YEAR, 1);
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case (Calendar.SATURDAY):
                cal.add(Calendar.DAY_OF_YEAR, 2);
                break;
            case (Calendar.SUNDAY):
                cal.add(Calendar.DAY_OF_YEAR, 1);
                break;
        }

        return cal.getTime();
    }

    /**
     * Return ISO 8601 string in UTC with milliseconds
     */
    public static String toIsoUtcString(Date time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The literal 'Z' is only correct because the zone is fixed to GMT here.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(time);
    }

    public static Date parseIsoUtc(String isoUtc) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // The input must include milliseconds and the Z. Anything else, or null, returns null.
            return dateFormat.parse(isoUtc);
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
            return null;
        }
    }

    public static int hoursBetween(Date start, Date end) {
        int hours = 0;
        try {
            long millis = end.getTime() - start.getTime();
            if (millis > 0) {
                // The result is truncated: 119 minutes gives 1. An end at or before the start
                // gives 0, and a null date gives 0 through the catch.
                hours = (int) TimeUnit.HOURS.convert(millis, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            timber.log.Timber.w(e.toString());
        }
        return hours;
    }

    /**
     * Computes days between day of 'start' and day of 'end' i.e. if start is 00:17
     * and end 00:18 same day we return 0
     */
    public static int daysBetween(Date start, Date end) {
        int days = 0;
        try {
            // get days from local time
            Calendar calStart = startOfDay(start);
            // Both dates are cut to local midnight first, so only the calendar day counts, not the
            // time of day. Any exception, for example a null date, leaves 0.
            Calendar calEnd = startOfDay(end);

            days = org.joda.time.Days.daysBetween(new org.joda.time.DateTime(calStart),
                    new org.joda.time.DateTime(calEnd)).getDays();

        } catch (Exception e) {
            timber.log.Timber.w(e.toString());
        }

        return days;

    }

    /**
     * Start of the day for a date given as 00:00:00
     */
    private static Calendar startOfDay(Date date) {
        // Uses the default time zone, so "day" means the local day.
        Calendar result = Calendar.getInstance();
        result.setTime(date);
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    /**
     * 365 days before a date given
     */
    public static Date yearBefore(Date date) {
        Calendar result = Calendar.getInstance();
        result.setTime(date);
        // This is a fixed 365 days, not one calendar year, so across a leap day it lands one date
        // off.
        result.add(Calendar.DAY_OF_MONTH, -365);
        return result.getTime();
    }

    /**
     * One day before a date given
     */
    public static Date dayBefore(Date date) {
        Calendar result = Calendar.getInstance();
        result.setTime(date);
        result.add(Calendar.DAY_OF_MONTH, -1);
        return result.getTime();
    }

    /**
     * Start of the day for a date in UTC given as 00:00:00
     */
    public static Date startOfTodayUtc() {
        Calendar result = Calendar.getInstance();
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        result.setTimeZone(TimeZone.getTimeZone("UTC"));
        return result.getTime();
    }

    public static Date addDays(Date date, int days) {
        Calendar result = Calendar.getInstance();
        result.setTime(date);
        result.add(Calendar.DAY_OF_MONTH, days);
        return result.getTime();
    }

    /**
     * Format duration text
     *
     * @param seconds Duration time in seconds
     * @return formatted text
     */
    public static String formatDuration(long seconds, Context ctx) {
        StringBuilder sb = new StringBuilder();

        // Example: 3725 s gives 1 hour, 2 minutes and 5 seconds. The hour and minute parts are
        // left out when zero.
        long hours = TimeUnit.SECONDS.toHours(seconds);
        if (hours == 1) {
            sb.append(hours);
            sb.append(" ");
            sb.append(ctx.getResources().getString(R.string.hour_text));
            sb.append(" ");
        } else if (hours > 1) {
            sb.append(hours);
            sb.append(" ");
            sb.append(ctx.getResources().getString(R.string.hours_text));
            sb.append(" ");
        }

        long totalMinutes = TimeUnit.SECONDS.toMinutes(seconds);
        long minutes = totalMinutes - TimeUnit.HOURS.toMinutes(hours);
        if (minutes == 1) {
            sb.append(minutes);
            sb.append(" ");
            sb.append(ctx.getResources().getString(R.string.minute_text));
            sb.append(" ");
        } else if (minutes > 1) {
            sb.append(minutes);
            sb.append(" ");
            sb.append(ctx.getResources().getString(R.string.minutes_text));
            sb.append(" ");
        }

        // Only the seconds below a full minute remain. The seconds part is always appended, and 0
        // and 1 both use the singular text.
        long minRestSeconds = TimeUnit.MINUTES.toSeconds(totalMinutes);
        seconds -= minRestSeconds;
        sb.append(seconds);
        sb.append(" ");
        if (seconds <= 1) {
            sb.append(ctx.getResources().getString(R.string.second_text));
        } else {
            sb.append(ctx.getResources().getString(R.string.seconds_text));
        }

        String result = "-";
        if (sb.length() > 1) {
            result = sb.toString();
        }
        return result;
    }

    /*
     * Add months to given date string
     *
     * @param sourceDate date string to parse
     * @param datePattern pattern to use
     * @param months value multiplied by 12 to get the months to add
     * @return date with the months added
     */
    public static Date addMonths(String sourceDate, String datePattern, float months) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(parseDatePattern(sourceDate, datePattern));
            // The argument is scaled by 12 and truncated: 0.5 adds 6 months, 1.25 adds 15 and 0.05
            // adds 0. An unparsable date ends in the catch and returns null.
            cal.add(Calendar.MONTH, (int) ((float) months * 12f));
            return cal.getTime();
        } catch (Exception e) {
            timber.log.Timber.w(e.toString());
        }
        return null;
    }
}
