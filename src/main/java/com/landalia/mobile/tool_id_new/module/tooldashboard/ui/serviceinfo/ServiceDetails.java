package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;


/**
 * Value type for the service details panel. All four strings are required,
 * so build() fails if any is unset or null.
 */
public abstract class ServiceDetails {

    public abstract String getServiceDate();

    public abstract String getSerialNumber();

    public abstract String getInterval();

    public abstract String getRemaining();

    public static Builder builder() {
        return new ServiceInfoViewModel.Builder();
    }
    public static abstract class Builder {
        public abstract ServiceDetails build();

        public abstract Builder setServiceDate(String serviceDate);

        public abstract Builder setSerialNumber(String serialNumber);

        public abstract Builder setInterval(String interval);

        public abstract Builder setRemaining(String remaining);
    }
}
