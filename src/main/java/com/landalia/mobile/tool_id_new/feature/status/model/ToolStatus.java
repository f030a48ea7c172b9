package com.landalia.mobile.tool_id_new.feature.status.model;

/**
 * Tool status given by a {@link com.landalia.mobile.tool_id_new.feature.status.provider.ToolStatusProvider}.
 * As a convention the error, warning and ready states get the values 3 to 1.
 */
public abstract class ToolStatus {
    public abstract int getStatus();

    public abstract String getMessage();

    /**
     * Returns a new builder on each call. Its build() throws IllegalStateException if setStatus
     * was never called.
     */
    public static ToolStatusBuilder builder() {
        return new ToolStatusValue.ToolStatusValueBuilder();
    }

    /**
     * Always sets status, so build() cannot fail here; message may be null.
     */
    public static ToolStatus of(int status, String message) {
        return builder().setStatus(status).setMessage(message).build();
    }

    public abstract static class ToolStatusBuilder {
        public abstract ToolStatusBuilder setStatus(int status);
        public abstract ToolStatusBuilder setMessage(String message);
        public abstract ToolStatus build();
    }

}
