/*
 * Defines an immutable repair-history value with a service date, a service cost and a currency,
 * built through RepairHistoryImpl.Builder. empty() and isEmpty() work as a pair for a record with
 * no data.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

public abstract class RepairHistory {

    /**
     * True only when all three values are empty strings, as empty() builds them; a record with any
     * non-empty field is not empty.
     */
    public boolean isEmpty() {
        return "".equals(getCurrency()) &&
                "".equals(getServiceCost()) &&
                "".equals(getServiceDate());
    }

    /**
     * Uses empty strings rather than null because every setter rejects null.
     */
    public static RepairHistory empty() {
        return builder()
                .setServiceDate("")
                .setServiceCost("")
                .setCurrency("")
                .build();
    }

    public abstract String getServiceDate();

    public abstract String getServiceCost();

    public abstract String getCurrency();

    public static Builder builder() {
        return new RepairHistoryImpl.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setServiceDate(String val);

        public abstract Builder setServiceCost(String val);

        public abstract Builder setCurrency(String val);

        public abstract RepairHistory build();
    }

}
