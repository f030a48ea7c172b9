package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.model;

/**
 * Fastening count and critical (CTR) fastening count of one time range, as text. Both start at
 * "0", and clear puts them back there.
 */
public class UsageRange {

    private static final String NONE = "0";

    private String fastening = NONE;
    private String ctr = NONE;

    public String getFastening() {
        return fastening;
    }

    public void setFastening(String fastening) {
        this.fastening = fastening;
    }

    public String getCtr() {
        return ctr;
    }

    public void setCtr(String ctr) {
        this.ctr = ctr;
    }

    public void clear() {
        fastening = NONE;
        ctr = NONE;
    }
}
