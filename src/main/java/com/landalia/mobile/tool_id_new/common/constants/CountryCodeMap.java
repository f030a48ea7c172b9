/*
 * A static lookup from a two-letter country code to a code made of a region prefix, a hyphen and
 * the country, such as "DE" to "E3-DE". The table is filled once when the class loads and is only
 * read afterwards. Any code that is not in the table gives the text "(not set)".
 */
package com.landalia.mobile.tool_id_new.common.constants;

import java.util.HashMap;

public class CountryCodeMap {
    /**
     * Keys are uppercase two-letter country codes. Each value repeats its key after the hyphen,
     * and the prefixes vary in length, such as "E1", "EE" and "META".
     */
    private static final HashMap<String, String> cc = new HashMap<>();

    static {
        cc.put("AR", "W2-AR");
        cc.put("AU", "A1-AU");
        cc.put("AT", "E3-AT");
        cc.put("BE", "E2-BE");
        cc.put("BR", "W2-BR");
        cc.put("CA", "W1-CA");
        cc.put("CL", "W2-CL");
        cc.put("CN", "A1-CN");
        cc.put("CZ", "EE-CZ");
        cc.put("DK", "E1-DK");
        cc.put("FI", "E1-FI");
        cc.put("FR", "E2-FR");
        cc.put("DE", "E3-DE");
        cc.put("GB", "E1-GB");
        cc.put("HK", "A1-HK");
        cc.put("HU", "EE-HU");
        cc.put("IN", "A2-IN");
        cc.put("IE", "E1-IE");
        cc.put("IT", "E4-IT");
        cc.put("JP", "A1-JP");
        cc.put("KR", "A1-KR");
        cc.put("LU", "E2-LU");
        cc.put("MX", "W2-MX");
        cc.put("NL", "E3-NL");
        cc.put("NZ", "A2-NZ");
        cc.put("PL", "E3-PL");
        cc.put("PT", "E2-PT");
        cc.put("RO", "E4-RO");
        cc.put("RU", "EA-RU");
        cc.put("SA", "META-SA");
        cc.put("SG", "A2-SG");
        cc.put("SK", "EE-SK");
        cc.put("ZA", "META-ZA");
        cc.put("ES", "E2-ES");
        cc.put("SE", "E1-SE");
        cc.put("CH", "E3-CH");
        cc.put("TW", "A1-TW");
        cc.put("TR", "META-TR");
        cc.put("AE", "META-AE");
        cc.put("US", "W1-US");
        cc.put("MY", "A2-MY");
        cc.put("TH", "A2-TH");
        cc.put("PH", "A2-PH");
        cc.put("LI", "E3-LI");
        cc.put("QA", "META-QA");
        cc.put("UA", "EE-UA");
        cc.put("SI", "E4-SI");
        cc.put("CO", "W2-CO");
        cc.put("BH", "META-BH");
        cc.put("LV", "EE-LV");
        cc.put("LT", "EE-LT");
        cc.put("EE", "EE-EE");
        cc.put("GR", "E4-GR");
        cc.put("KW", "META-KW");
        cc.put("BG", "E4-BG");
    }

    /**
     * The lookup is case-sensitive: "US" gives "W1-US", but "us" gives "(not set)". So does null,
     * because no null key is ever stored.
     */
    public static String lookupCountryCode(String code) {
        if (cc.containsKey(code)) {
            return cc.get(code);
        }

        return "(not set)";
    }

}
