/*
 * Concrete immutable ToolStatus, created only through its nested builder, which
 * ToolStatus.builder() and ToolStatus.of() hand out. The builder insists a status was set, while
 * the message may stay null.
 */
package com.landalia.mobile.tool_id_new.feature.status.model;

final class ToolStatusValue extends ToolStatus {
    private final int status;
    private final String message;

    private ToolStatusValue(int status, String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ToolStatus{"
                + "status=" + status
                + ", message=" + message
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any ToolStatus through its getters, not only this class, so equality
        // holds across implementations with matching status and message.
        if (o instanceof ToolStatus) {
            ToolStatus that = (ToolStatus) o;
            return this.status == that.getStatus()
                    && (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor mixing with the prime 1000003; a null message contributes 0, matching
        // the null handling in equals.
        int h = 1;
        h *= 1000003;
        h ^= this.status;
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        return h;
    }

    static final class ToolStatusValueBuilder extends ToolStatusBuilder {
        /**
         * Boxed so that null can mean "never set", which build() checks.
         */
        private Integer status;
        private String message;

        @Override
        public ToolStatusBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        @Override
        public ToolStatusBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public ToolStatus build() {
            // Collects the names of unset required properties; only status is required, so
            // builder().setMessage("x").build() throws with "Missing required properties: status".
            String missing = "";
            if (this.status == null) {
                missing += " status";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ToolStatusValue(
                    this.status,
                    this.message);
        }
    }

}
