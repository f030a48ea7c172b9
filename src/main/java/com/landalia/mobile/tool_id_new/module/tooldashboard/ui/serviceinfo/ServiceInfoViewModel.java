/*
 * Immutable value holding four display strings for the service summary: the warranty date, the
 * number of repairs, the amount spent on repairs and the repair cost per year. They are exposed
 * through ServiceDetails getters with other names: getServiceDate gives warranty, getSerialNumber
 * the repair count, getInterval the amount spent and getRemaining the yearly cost. Instances come
 * only from the nested Builder, whose setters reject null and whose build() reports every unset
 * field at once, so all four fields are non-null. equals and hashCode depend on that guarantee.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;

import java.util.Objects;

final class ServiceInfoViewModel extends ServiceDetails {

    private final String warranty;
    private final String totalNoOfRepairs;
    private final String totalSpentOnRepair;
    private final String repairCostPerYear;

    /**
     * No checks here; the non-null guarantee comes from the Builder, which is the only caller.
     */
    private ServiceInfoViewModel(String warranty, String totalNoOfRepairs, String totalSpentOnRepair, String repairCostPerYear) {
        this.warranty = warranty;
        this.totalNoOfRepairs = totalNoOfRepairs;
        this.totalSpentOnRepair = totalSpentOnRepair;
        this.repairCostPerYear = repairCostPerYear;
    }

    @Override
    public String getServiceDate() {
        return warranty;
    }

    /**
     * Returns the repair count, not a serial number; ServiceInfoActivity shows it in the total
     * repairs panel.
     */
    @Override
    public String getSerialNumber() {
        return totalNoOfRepairs;
    }

    @Override
    public String getInterval() {
        return totalSpentOnRepair;
    }

    @Override
    public String getRemaining() {
        return repairCostPerYear;
    }

    @Override
    public String toString() {
        return "ServiceInfoViewModel{warranty=" + warranty + ", totalNoOfRepairs=" + totalNoOfRepairs
                + ", totalSpentOnRepair=" + totalSpentOnRepair + ", repairCostPerYear=" + repairCostPerYear + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ServiceDetails and compares through its getters; if the other object's
        // getter returns null, equals gives false instead of throwing.
        if (o instanceof ServiceDetails) {
            ServiceDetails that = (ServiceDetails) o;
            return warranty.equals(that.getServiceDate())
                    && totalNoOfRepairs.equals(that.getSerialNumber())
                    && totalSpentOnRepair.equals(that.getInterval())
                    && repairCostPerYear.equals(that.getRemaining());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same mixing as NextServiceDetailsViewModel: for each field, multiply by 1000003 and XOR
        // in its hash. No null branch is needed because build() ensures every field is set.
        int h = 1;
        h *= 1000003;
        h ^= warranty.hashCode();
        h *= 1000003;
        h ^= totalNoOfRepairs.hashCode();
        h *= 1000003;
        h ^= totalSpentOnRepair.hashCode();
        h *= 1000003;
        h ^= repairCostPerYear.hashCode();
        return h;
    }

    static final class Builder extends ServiceDetails.Builder {
        private String warranty;
        private String totalNoOfRepairs;
        private String totalSpentOnRepair;
        private String repairCostPerYear;

        @Override
        public ServiceDetails.Builder setServiceDate(String nextServiceDate) {
            // Fails at once with "Null warranty" instead of waiting for build(), so the stack
            // trace points at the caller that passed null.
            Objects.requireNonNull(nextServiceDate, "Null warranty");
            this.warranty = nextServiceDate;
            return this;
        }

        @Override
        public ServiceDetails.Builder setSerialNumber(String totalNumberOfRepairs) {
            Objects.requireNonNull(totalNumberOfRepairs, "Null totalNoOfRepairs");
            this.totalNoOfRepairs = totalNumberOfRepairs;
            return this;
        }

        @Override
        public ServiceDetails.Builder setInterval(String totalSpentOnRepair) {
            Objects.requireNonNull(totalSpentOnRepair, "Null totalSpentOnRepair");
            this.totalSpentOnRepair = totalSpentOnRepair;
            return this;
        }

        @Override
        public ServiceDetails.Builder setRemaining(String repairCostPerYear) {
            Objects.requireNonNull(repairCostPerYear, "Null repairCostPerYear");
            this.repairCostPerYear = repairCostPerYear;
            return this;
        }

        @Override
        public ServiceDetails build() {
            // Appends the name of each unset field, so one exception lists them all. With only
            // warranty and totalNoOfRepairs set, the message is "Missing required properties:
            // totalSpentOnRepair repairCostPerYear".
            String missing = "";
            if (warranty == null) {
                missing += " warranty";
            }
            if (totalNoOfRepairs == null) {
                missing += " totalNoOfRepairs";
            }
            if (totalSpentOnRepair == null) {
                missing += " totalSpentOnRepair";
            }
            if (repairCostPerYear == null) {
                missing += " repairCostPerYear";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all four fields are set, which is what lets equals and hashCode
            // skip null checks.
            return new ServiceInfoViewModel(warranty, totalNoOfRepairs, totalSpentOnRepair, repairCostPerYear);
        }
    }
}
