/*
 * Implements RepairHistory as three required strings, with equals and hashCode over all of them.
 * The nested Builder is the only route to the private constructor. Its per-setter null checks and
 * the final check in build mean no field is null.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.model;

final class RepairHistoryImpl extends RepairHistory {

    private RepairHistoryImpl(String serviceDate, String serviceCost, String currency) {
        this.serviceDate = serviceDate;
        this.serviceCost = serviceCost;
        this.currency = currency;
    }

    private final String serviceDate;
    private final String serviceCost;
    private final String currency;

    @Override
    public String getServiceDate() {
        return serviceDate;
    }

    @Override
    public String getServiceCost() {
        return serviceCost;
    }

    @Override
    public String getCurrency() {
        return currency;
    }


    @Override
    public String toString() {
        return "RepairHistory{"
                + "serviceDate=" + serviceDate + ", "
                + "serviceCost=" + serviceCost + ", "
                + "currency=" + currency
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof RepairHistory) {
            RepairHistory that = (RepairHistory) o;
            // Works against any RepairHistory through its getters, so an instance from empty()
            // equals any other built with three empty strings.
            return (this.serviceDate.equals(that.getServiceDate()))
                    && (this.serviceCost.equals(that.getServiceCost()))
                    && (this.currency.equals(that.getCurrency()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Start at 1, then multiply by 1000003 and XOR in each field's hash in the order date,
        // cost, currency, with int overflow wrapping.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= serviceDate.hashCode();
        h$ *= 1000003;
        h$ ^= serviceCost.hashCode();
        h$ *= 1000003;
        h$ ^= currency.hashCode();
        return h$;
    }

    /**
     * No synchronization and no reset after build; setting a field again replaces the earlier
     * value.
     */
    static final class Builder extends RepairHistory.Builder {
        private String serviceDate;
        private String serviceCost;
        private String currency;

        /**
         * Null is refused here; callers with no value pass an empty string, as RepairHistory.empty
         * does.
         */
        @Override
        public RepairHistory.Builder setServiceDate(String serviceDate) {
            if (serviceDate == null) {
                throw new NullPointerException("Null serviceDate");
            }
            this.serviceDate = serviceDate;
            return this;
        }

        @Override
        public RepairHistory.Builder setServiceCost(String serviceCost) {
            if (serviceCost == null) {
                throw new NullPointerException("Null serviceCost");
            }
            this.serviceCost = serviceCost;
            return this;
        }

        @Override
        public RepairHistory.Builder setCurrency(String currency) {
            if (currency == null) {
                throw new NullPointerException("Null currency");
            }
            this.currency = currency;
            return this;
        }

        @Override
        public RepairHistory build() {
            // Collects each unset field; for example, with only serviceDate set the message is
            // "Missing required properties: serviceCost currency".
            String missing = "";
            if (this.serviceDate == null) {
                missing += " serviceDate";
            }
            if (this.serviceCost == null) {
                missing += " serviceCost";
            }
            if (this.currency == null) {
                missing += " currency";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // All three values are non-null by this point, which the null-free equals and hashCode
            // depend on.
            return new RepairHistoryImpl(
                    this.serviceDate,
                    this.serviceCost,
                    this.currency);
        }
    }

}
