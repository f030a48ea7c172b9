/*
 * Holds an analytics event's category, label and value. The constructor throws
 * IllegalArgumentException unless StringUtils.isNotBlank accepts both category and value; the
 * label is stored without checks and has no getter.
 */
package com.landalia.mobile.tool_id_new.common.analytics;

import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class EventParams {

    private String category;

    private String label;

    private String value;

    public EventParams(String category, String label, String value) {
        if (!StringUtils.isNotBlank(category) || !StringUtils.isNotBlank(value)) {
            throw new IllegalArgumentException();
        }
        this.category = category;
        this.label = label;
        this.value = value;
    }

    public String getCategory() {
        return category;
    }

    public String getValue() {
        return value;
    }
}
