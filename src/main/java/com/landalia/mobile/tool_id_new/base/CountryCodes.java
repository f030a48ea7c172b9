/*
 * Checks two-letter country codes against a fixed list of thirteen eligible codes and against two
 * specific codes, treating blank input as no match.
 */
package com.landalia.mobile.tool_id_new.base;

import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.Arrays;

public class CountryCodes {

    /**
     * The match is exact and case-sensitive, so "IN" is eligible but "in" is not; blank input is
     * never eligible.
     */
    public static boolean isEligibleCountry(String s) {
        return isNonEmpty(s) && Arrays.asList(ELIGIBLE_COUNTRY_CODES).contains(s);
    }

    private static final String[] ELIGIBLE_COUNTRY_CODES = {
        "IN",
        "RO",
        "QA",
        "UA",
        "SI",
        "CO",
        "BH",
        "KW",
        "GR",
        "BG",
        "EE",
        "LT",
        "LV"
    };

    public static boolean isIndia(String countryCode) {
        // Exact, case-sensitive comparison; a blank code returns false before any comparison is
        // made.
        return isNonEmpty(countryCode) && countryCode.equals("IN");
    }

    public static boolean isBahrain(String countryCode) {
        return isNonEmpty(countryCode) && countryCode.equals("BH");
    }

    private static boolean isNonEmpty(String countryCode) {
        return StringUtils.isNotBlank(countryCode);
    }

}
