package com.landalia.mobile.tool_id_new.common.util;

import android.widget.TextView;

import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isNotBlank(String input) {
        // Whitespace-only strings count as blank, as well as null.
        return !(input == null || input.trim().isEmpty());
    }

    /**
     * Null is only equal to null. Otherwise both strings are compared after trimming, so " a"
     * equals "a ".
     */
    public static boolean equalsTrimmed(String one, String two) {
        if (one == null && two == null) {
            return true;
        } else if (one != null && two == null) {
            return false;
        }
        return one != null && one.trim().equals(two.trim());
    }

    /**
     * Adds * after field title text
     */
    public static void appendRequiredMark(TextView titleText) {
        // null checks
        if (titleText == null || titleText.getText() == null) {
            return;
        }
        // Each call appends another " *", so calling twice gives two marks.
        titleText.setText(titleText.getText().toString() + " *");
    }

    /**
     * Patterns for email validation
     */
    public static final Pattern EMAIL_PATTERN = Pattern
            .compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@"
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\."
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");

    public static boolean isValidEmail(String email) {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        return StringUtils.isNotBlank(email) && EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * Strip leading zeroes on Serial No.
     */
    public static String stripLeadingZeros(String s) {
        if (isNotBlank(s)) {
            String temp = s;
            try {
                // Example: "00120" becomes "120". An all-zero string runs past the end, and the
                // catch returns it unchanged.
                while (temp.charAt(0) == '0') {
                    temp = temp.substring(1, temp.length());
                }
                s = temp;
            } catch (Exception e) {
                return s;
            }
        }
        return s;
    }

    /**
     * Check string is positive integer
     *
     * @param number String to be validated
     * @return True if positive integer, false in other case
     */
    public static boolean isPositiveInt(String number) {
        int intValue;
        if (!StringUtils.isNotBlank(number)) {
            return false;
        }
        try {
            // "0", negative numbers and values outside the int range return false. A leading "+"
            // is accepted by parseInt.
            intValue = Integer.parseInt(number);
            return intValue > 0;
        } catch (NumberFormatException e) {
            timber.log.Timber.e("Invalid CTR Fastening " + number);
        }

        return false;
    }

    /**
     * Parse integer from string
     *
     * @param value String to be parsed
     * @return 0 if string is not integer, otherways return parsed integer
     */
    public static int parseIntOrZero(String value) {
        int i = 0;
        try {
            // Null and padded input such as " 5" also throw NumberFormatException here, so they
            // give 0.
            i = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            //ignore nan value
        }
        return i;
    }
}
