/*
 * Holds the concrete implementation of ToolServiceRequestHistory, an immutable value with five
 * fields, and the builder that creates it. The builder's object setters reject null at once, and
 * build() reports every property still unset in one IllegalStateException. Otherwise build() calls
 * the private constructor, so each built value has non-null fields. equals and hashCode both use
 * all five fields.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model;

import java.util.Date;

final class ToolServiceRequestHistoryValue extends ToolServiceRequestHistory
{
    private final String serialNo;
    private final String materialNo;
    private final Date submissionDate;
    private final String customerId;
    private final int submissionType;

    /**
     * Reachable only through ValueBuilder.build, which has already checked that no argument is
     * null.
     */
    private ToolServiceRequestHistoryValue(String serialNo, String materialNo,
            Date submissionDate, String customerId, int submissionType)
    {

        this.serialNo = serialNo;
        this.materialNo = materialNo;
        this.submissionDate = submissionDate;
        this.customerId = customerId;
        this.submissionType = submissionType;
    }

    @Override
    public String getSerialNo()
    {
        return serialNo;
    }

    @Override
    public String getMaterialNo()
    {
        return materialNo;
    }

    @Override
    public Date getSubmissionDate()
    {
        return submissionDate;
    }

    @Override
    public String getCustomerId()
    {
        return customerId;
    }

    @Override
    public int getSubmissionType()
    {
        return submissionType;
    }

    @Override
    public String toString()
    {
        return "ToolServiceRequestHistory{" + "serialNo=" + serialNo + ", materialNo=" + materialNo + ", submissionDate=" + submissionDate + ", customerId=" + customerId + ", submissionType=" + submissionType + "}";
    }

    /**
     * Accepts any ToolServiceRequestHistory and reads it through its getters, so another subclass
     * holding the same five values compares equal. This side's fields are non-null, so the equals
     * calls on them cannot throw; the dates are compared with Date.equals, which matches on the
     * millisecond time.
     */
    @Override
    public boolean equals(Object o)
    {
        if ( o == this )
        {
            return true;
        }
        if ( o instanceof ToolServiceRequestHistory )
        {
            ToolServiceRequestHistory that = (ToolServiceRequestHistory) o;
            return (this.serialNo.equals(that.getSerialNo()))
                    && (this.materialNo.equals(that.getMaterialNo()))
                    && (this.submissionDate.equals(that.getSubmissionDate()))
                    && (this.customerId.equals(that.getCustomerId()))
                    && (this.submissionType == that.getSubmissionType());
        }
        return false;
    }

    /**
     * Multiplies the running value by 1000003 before XOR-ing in each field's hash, in the order
     * serialNo, materialNo, submissionDate, customerId, submissionType. Starting from 1, the first
     * step gives 1000003 XOR the serialNo hash, and int overflow simply wraps. Values that are
     * equal under equals get equal hashes.
     */
    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= serialNo.hashCode();
        h *= 1000003;
        h ^= materialNo.hashCode();
        h *= 1000003;
        h ^= submissionDate.hashCode();
        h *= 1000003;
        h ^= customerId.hashCode();
        h *= 1000003;
        h ^= submissionType;
        return h;
    }

    /**
     * Each setter overwrites any earlier value. The same builder may call build more than once,
     * and each call gives a new value made from the current fields.
     */
    static final class ValueBuilder extends ToolServiceRequestHistory.Builder
    {
        private String serialNo;
        private String materialNo;
        private Date submissionDate;
        private String customerId;
        /**
         * Boxed so that build can tell an unset type from an explicit 0.
         */
        private Integer submissionType;

        @Override
        public Builder setSerialNo(String serialNo)
        {
            // Null is rejected here, at the call, rather than later in build, and the message
            // names the property.
            if ( serialNo == null )
            {
                throw new NullPointerException("Null serialNo");
            }
            this.serialNo = serialNo;
            return this;
        }

        @Override
        public Builder setMaterialNo(String materialNo)
        {
            if ( materialNo == null )
            {
                throw new NullPointerException("Null materialNo");
            }
            this.materialNo = materialNo;
            return this;
        }

        @Override
        public Builder setSubmissionDate(Date submissionDate)
        {
            if ( submissionDate == null )
            {
                throw new NullPointerException("Null submissionDate");
            }
            this.submissionDate = submissionDate;
            return this;
        }

        @Override
        public Builder setCustomerId(String customerId)
        {
            if ( customerId == null )
            {
                throw new NullPointerException("Null customerId");
            }
            this.customerId = customerId;
            return this;
        }

        @Override
        public Builder setSubmissionType(int submissionType)
        {
            this.submissionType = submissionType;
            return this;
        }

        @Override
        public ToolServiceRequestHistory build()
        {
            // Collects a space-prefixed name for each unset property, so one exception lists all
            // of them. With only serialNo and customerId set, the message is "Missing required
            // properties: materialNo submissionDate submissionType".
            String missing = "";
            if ( this.serialNo == null )
            {
                missing += " serialNo";
            }
            if ( this.materialNo == null )
            {
                missing += " materialNo";
            }
            if ( this.submissionDate == null )
            {
                missing += " submissionDate";
            }
            if ( this.customerId == null )
            {
                missing += " customerId";
            }
            if ( this.submissionType == null )
            {
                missing += " submissionType";
            }
            if ( !missing.isEmpty() )
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing submissionType is fine here because the check above has ruled out null.
            return new ToolServiceRequestHistoryValue(
                    this.serialNo,
                    this.materialNo,
                    this.submissionDate,
                    this.customerId,
                    this.submissionType);
        }
    }

}
