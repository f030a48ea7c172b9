/*
 * Holds the ten selection values in final fields and supplies the getters, value equality, hashing
 * and a readable string form; RepairReturnSelectionValue adds the Parcel handling on top. The
 * nested builder keeps values in boxed fields so that null marks a value never set, which build()
 * uses to reject incomplete selections. equals and hashCode must list the same fields, so a new
 * field has to be added to both, to toString, to the builder and to the Parcel code.
 */
package com.landalia.mobile.tool_id_new.common.repairreturn.model;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

abstract class RepairReturnSelectionBase extends RepairReturnSelection {

    private final boolean charger;
    private final boolean batteries;
    private final boolean toolCase;
    private final boolean loanTool;
    private final boolean requestPackagingMaterial;
    /**
     * Only faultDesc, quotationReceiver and userSelectedCost may be null; equals and hashCode
     * treat null explicitly for these three.
     */
    private final String faultDesc;
    private final Contact quotationReceiver;
    private final String userSelectedCost;
    private final int costOption;
    private final int serviceType;

    /**
     * Package-private and stores the arguments unchecked; its callers are the builder and the
     * Parcel creator.
     */
    RepairReturnSelectionBase(boolean charger, boolean batteries, boolean toolCase, boolean loanTool,
            boolean requestPackagingMaterial, String faultDesc, Contact quotationReceiver,
            String userSelectedCost, int costOption, int serviceType) {
        this.charger = charger;
        this.batteries = batteries;
        this.toolCase = toolCase;
        this.loanTool = loanTool;
        this.requestPackagingMaterial = requestPackagingMaterial;
        this.faultDesc = faultDesc;
        this.quotationReceiver = quotationReceiver;
        this.userSelectedCost = userSelectedCost;
        this.costOption = costOption;
        this.serviceType = serviceType;
    }

    @Override
    public boolean getCharger() {
        return charger;
    }

    @Override
    public boolean getBatteries() {
        return batteries;
    }

    @Override
    public boolean getToolCase() {
        return toolCase;
    }

    @Override
    public boolean getLoanTool() {
        return loanTool;
    }

    @Override
    public boolean getRequestPackagingMaterial() {
        return requestPackagingMaterial;
    }

    @Override
    public String getFaultDesc() {
        return faultDesc;
    }

    @Override
    public Contact getQuotationReceiver() {
        return quotationReceiver;
    }

    @Override
    public String getUserSelectedCost() {
        return userSelectedCost;
    }

    @Override
    public int getCostOption() {
        return costOption;
    }

    @Override
    public int getServiceType() {
        return serviceType;
    }

    @Override
    public String toString() {
        return "RepairReturnUserSelection{charger=" + charger + ", batteries=" + batteries + ", toolCase=" + toolCase
                + ", loanTool=" + loanTool + ", requestPackagingMaterial=" + requestPackagingMaterial
                + ", faultDesc=" + faultDesc + ", quotationReceiver=" + quotationReceiver
                + ", userSelectedCost=" + userSelectedCost + ", costOption=" + costOption
                + ", serviceType=" + serviceType + "}";
    }

    /**
     * Compares against any RepairReturnSelection through its getters, so instances of different
     * implementations with equal values are equal. The nullable fields count as equal when both
     * are null, and the contact is compared with its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RepairReturnSelection) {
            RepairReturnSelection that = (RepairReturnSelection) o;
            return charger == that.getCharger()
                    && batteries == that.getBatteries()
                    && toolCase == that.getToolCase()
                    && loanTool == that.getLoanTool()
                    && requestPackagingMaterial == that.getRequestPackagingMaterial()
                    && (faultDesc == null ? that.getFaultDesc() == null : faultDesc.equals(that.getFaultDesc()))
                    && (quotationReceiver == null ? that.getQuotationReceiver() == null
                    : quotationReceiver.equals(that.getQuotationReceiver()))
                    && (userSelectedCost == null ? that.getUserSelectedCost() == null
                    : userSelectedCost.equals(that.getUserSelectedCost()))
                    && costOption == that.getCostOption()
                    && serviceType == that.getServiceType();
        }
        return false;
    }

    /**
     * Folds the fields in equals order by multiplying by 1000003 and XOR-ing in the next field's
     * hash. Booleans map to 1231 or 1237 and null maps to 0; int overflow simply wraps. With
     * charger true the first steps give 1 * 1000003 = 1000003, then 1000003 ^ 1231 = 1001100.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= charger ? 1231 : 1237;
        h *= 1000003;
        h ^= batteries ? 1231 : 1237;
        h *= 1000003;
        h ^= toolCase ? 1231 : 1237;
        h *= 1000003;
        h ^= loanTool ? 1231 : 1237;
        h *= 1000003;
        h ^= requestPackagingMaterial ? 1231 : 1237;
        h *= 1000003;
        h ^= (faultDesc == null) ? 0 : faultDesc.hashCode();
        h *= 1000003;
        h ^= (quotationReceiver == null) ? 0 : quotationReceiver.hashCode();
        h *= 1000003;
        h ^= (userSelectedCost == null) ? 0 : userSelectedCost.hashCode();
        h *= 1000003;
        h ^= costOption;
        h *= 1000003;
        h ^= serviceType;
        return h;
    }

    /**
     * Boxed fields start as null, which is how build() tells an unset required value from false or
     * 0; calling a setter again replaces the earlier value.
     */
    static final class RepairReturnSelectionBaseBuilder extends RepairReturnSelection.SelectionBuilder {
        // required, set-once variables
        private Boolean charger;
        private Boolean batteries;
        private Boolean toolCase;
        private Boolean loanTool;
        private Boolean requestPackagingMaterial;
        // optional, nullable values
        private String faultDesc;
        private Contact quotationReceiver;
        private String userSelectedCost;
        // required, set-once variables
        private Integer costOption;
        private Integer serviceType;

        @Override
        public SelectionBuilder setCharger(boolean value) {
            charger = value;
            return this;
        }

        @Override
        public SelectionBuilder setBatteries(boolean value) {
            batteries = value;
            return this;
        }

        @Override
        public SelectionBuilder setToolCase(boolean value) {
            toolCase = value;
            return this;
        }

        @Override
        public SelectionBuilder setLoanTool(boolean value) {
            loanTool = value;
            return this;
        }

        @Override
        public SelectionBuilder setRequestPackagingMaterial(boolean value) {
            requestPackagingMaterial = value;
            return this;
        }

        @Override
        public SelectionBuilder setCostOption(int value) {
            costOption = value;
            return this;
        }

        @Override
        public SelectionBuilder setServiceType(int serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        // optional setters for nullables
        @Override
        public SelectionBuilder setFaultDesc(String value) {
            faultDesc = value;
            return this;
        }

        @Override
        public SelectionBuilder setQuotationReceiver(Contact value) {
            quotationReceiver = value;
            return this;
        }

        @Override
        public SelectionBuilder setUserSelectedCost(String value) {
            userSelectedCost = value;
            return this;
        }

        // final build
        @Override
        public RepairReturnSelection build() {
            // Gathers the name of every unset required value before throwing, so one exception
            // lists them all. With only charger and serviceType unset, the message reads "Missing
            // required properties: charger serviceType". The three nullable values are never
            // checked.
            String missing = "";
            if (charger == null) {
                missing += " charger";
            }
            if (batteries == null) {
                missing += " batteries";
            }
            if (toolCase == null) {
                missing += " toolCase";
            }
            if (loanTool == null) {
                missing += " loanTool";
            }
            if (requestPackagingMaterial == null) {
                missing += " requestPackagingMaterial";
            }
            if (costOption == null) {
                missing += " costOption";
            }
            if (serviceType == null) {
                missing += " serviceType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // All seven boxed values were checked non-null above, so unboxing them here cannot
            // throw; the builder is not reset, so building twice gives two equal values.
            return new RepairReturnSelectionValue(charger, batteries, toolCase, loanTool, requestPackagingMaterial,
                    faultDesc, quotationReceiver, userSelectedCost, costOption, serviceType);
        }
    }

}
