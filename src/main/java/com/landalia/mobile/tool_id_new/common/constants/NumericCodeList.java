/*
 * Supplies a fixed list of 37 numeric codes as strings, in the order written, with no sorting or
 * lookup.
 */
package com.landalia.mobile.tool_id_new.common.constants;

public class NumericCodeList {

    /**
     * Builds a new array on each call, so changing one returned array does not affect the next.
     * Entries keep the listed order, so index 0 is "358".
     */
    public static String[] getCodes() {
        return new String[]{
                String.valueOf(358), String.valueOf(340), String.valueOf(451), String.valueOf(429),
                String.valueOf(430), String.valueOf(431), String.valueOf(288), String.valueOf(289),
                String.valueOf(290), String.valueOf(432), String.valueOf(433), String.valueOf(434),
                String.valueOf(427), String.valueOf(428), String.valueOf(354), String.valueOf(355),
                String.valueOf(356), String.valueOf(285), String.valueOf(286), String.valueOf(287),
                String.valueOf(359), String.valueOf(360), String.valueOf(361), String.valueOf(349),
                String.valueOf(350), String.valueOf(337), String.valueOf(328), String.valueOf(329),
                String.valueOf(268), String.valueOf(276), String.valueOf(509), String.valueOf(511),
                String.valueOf(366), String.valueOf(282), String.valueOf(351), String.valueOf(471),
                String.valueOf(302)};
    }

}
