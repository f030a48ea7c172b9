/*
 * Abstract value type for one stored service request submission: serial and material numbers,
 * submission date, customer id and an int submission type. builder() returns a new
 * ToolServiceRequestHistoryValue.ValueBuilder, whose build() yields the concrete subclass and
 * rejects any property left unset.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model;

import java.util.Date;

public abstract class ToolServiceRequestHistory
{
    public abstract String getSerialNo();

    public abstract String getMaterialNo();

    public abstract Date getSubmissionDate();

    public abstract String getCustomerId();

    public abstract int getSubmissionType();

    public static Builder builder()
    {
        return new ToolServiceRequestHistoryValue.ValueBuilder();
    }

    public abstract static class Builder
    {
        public abstract Builder setSerialNo(String value);

        public abstract Builder setMaterialNo(String value);

        public abstract Builder setSubmissionDate(Date value);

        public abstract Builder setCustomerId(String value);

        public abstract Builder setSubmissionType(int value);

        public abstract ToolServiceRequestHistory build();
    }
}
