package com.landalia.mobile.tool_id_new.common.util;

/**
 * Rounds percentages to sum to 100
 * <p/>
 * Supports currently only pairs and triples
 */
public class PercentageRounder {

    public static String formatPercent(float percent) {
        // Truncates toward zero: 99.9 prints "99%".
        return ((int) percent) + "%";
    }

    /**
     * The array is changed in place and also returned.
     */
    public static float[] roundPairToHundred(float[] pair) {

        // arguments checking
        if (pair == null || pair.length != 2) {
            throw new IllegalArgumentException();
        }

        // common edge case
        if (pair[0] == 0 && pair[1] == 0) {
            return pair;
        }

        // sums 100.0 already?
        if (sumsToHundred(pair)) {
            return pair;
        }

        // round larger fractional part, if any
        float frazz1 = fractionalPart(pair[0]);
        float frazz2 = fractionalPart(pair[1]);
        // Adds 1 to the value with the larger fraction, and a tie goes to the second. Example:
        // {49.5, 50.5} sums to 99 in whole parts and becomes {49.5, 51.5}.
        if ((frazz1 + frazz2) > 0) {
            // just two values to compare
            if (frazz1 > frazz2) {
                pair[0] = pair[0] + 1;
            } else {
                pair[1] = pair[1] + 1;
            }
        }
        return pair;
    }

    /**
     * At most two values get +1, and after the first step it stops if the whole parts reach 100.
     * Example: {33.3, 33.3, 33.4} becomes {33.3, 33.3, 34.4}.
     */
    public static float[] roundTripleToHundred(float[] triple) {

        // arguments checking
        if (triple == null || triple.length != 3) {
            throw new IllegalArgumentException();
        }

        // common edge case
        if (triple[0] == 0 && triple[1] == 0 && triple[2] == 0) {
            return triple;
        }

        // sums 100.0 already?
        if (sumsToHundred(triple)) {
            return triple;
        }

        // round up by the fractional parts, as needed
        float frazz1 = fractionalPart(triple[0]);
        float frazz2 = fractionalPart(triple[1]);
        float frazz3 = fractionalPart(triple[2]);
        // postcondition: frazz1, frazz2  and frazz3 have a cumulative value 0 <= x < 3
        if ((frazz1 + frazz2 + frazz3) > 0) {
            if (frazz1 > frazz2) {
                if (frazz1 > frazz3) {
                    triple[0] = triple[0] + 1;
                } else {
                    triple[2] = triple[2] + 1;
                }
                if (!sumsToHundred(triple)) {
                    if (frazz1 <= frazz3) {
                        triple[0] = triple[0] + 1;
                    } else if (frazz2 > frazz3) {
                        triple[1] = triple[1] + 1;
                    } else {
                        triple[2] = triple[2] + 1;
                    }
                }
            } else {
                if (frazz2 > frazz3) {
                    triple[1] = triple[1] + 1;
                } else {
                    triple[2] = triple[2] + 1;
                }
                if (!sumsToHundred(triple)) {
                    if (frazz2 <= frazz3) {
                        triple[1] = triple[1] + 1;
                    } else if (frazz1 > frazz3) {
                        triple[0] = triple[0] + 1;
                    } else {
                        triple[2] = triple[2] + 1;
                    }
                }
            }
        }
        return triple;
    }

    /**
     * Checks whether the integer parts of all values sum to at least 100
     */
    private static boolean sumsToHundred(float[] values) {
        // Only whole parts count, so {50.9, 49.9} sums to 99.
        int sum = 0;
        for (float v : values) {
            sum += (int) v;
        }
        return (sum >= 100);
    }

    /**
     * Returns valuePercent as a percentage of value, or 0 if value is not positive
     */
    public static float percentOf(float value, float valuePercent) {
        // Example: percentOf(200, 50) is 25. A non-positive total gives 0 instead of dividing by
        // it.
        if (value > 0) {
            return 100f * valuePercent / value;
        }
        return 0;
    }

    /**
     * Returns the part of a float below the decimal point
     */
    private static float fractionalPart(float f) {
        // The cast truncates toward zero, so -1.25 gives -0.25.
        return (f - (int) f);
    }
}
