/*
 * Stores the order support values and implements their value semantics, but leaves the Parcelable
 * methods to its subclass, so the class is abstract. Its builder records each property in a boxed
 * or nullable field, and autoBuild lists any required one still unset. The result is an
 * OrderSupportParcel created through this constructor, which repeats the null checks for currency,
 * dangerous good category and default pickup date. inBoundPackaging is the one property allowed to
 * stay null, and equals and hashCode guard just that one.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.model;

abstract class OrderSupportImpl extends OrderSupport {

    /**
     * Non-negative when built through OrderSupport.build, but this class does not check the range
     * itself.
     */
    private final int timePromise;
    private final float repairCostLimit;
    private final boolean isQuoteRequired;
    private final boolean isBatteryDrivenTool;
    private final boolean isLtsTimePromiseActive;
    private final String currency;
    private final boolean isLoanToolOptionAvailable;
    private final boolean isPoRequired;
    /**
     * Unlike repairCostLimit, quoteCeiling is never range-checked, so any float, negative or NaN
     * included, is kept.
     */
    private final float quoteCeiling;
    private final String dangerousGoodCategory;
    private final String inBoundPackaging;
    private final String defaultPickupDate;

    /**
     * Package-private so subclasses in this package can call it. The null checks also cover paths
     * that bypass the builder, such as reading from a Parcel, where a null string throws
     * NullPointerException naming the field.
     */
    OrderSupportImpl(int timePromise, float repairCostLimit, boolean isQuoteRequired, boolean isBatteryDrivenTool, boolean isLtsTimePromiseActive, String currency, boolean isLoanToolOptionAvailable, boolean isPoRequired, float quoteCeiling, String dangerousGoodCategory, String inBoundPackaging, String defaultPickupDate) {
        this.timePromise = timePromise;
        this.repairCostLimit = repairCostLimit;
        this.isQuoteRequired = isQuoteRequired;
        this.isBatteryDrivenTool = isBatteryDrivenTool;
        this.isLtsTimePromiseActive = isLtsTimePromiseActive;
        if (currency == null) {
            throw new NullPointerException("Null currency");
        }
        this.currency = currency;
        this.isLoanToolOptionAvailable = isLoanToolOptionAvailable;
        this.isPoRequired = isPoRequired;
        this.quoteCeiling = quoteCeiling;
        if (dangerousGoodCategory == null) {
            throw new NullPointerException("Null dangerousGoodCategory");
        }
        this.dangerousGoodCategory = dangerousGoodCategory;
        // No null check: a null inbound packaging is a valid state and is written to a Parcel
        // behind a separate flag.
        this.inBoundPackaging = inBoundPackaging;
        if (defaultPickupDate == null) {
            throw new NullPointerException("Null defaultPickupDate");
        }
        this.defaultPickupDate = defaultPickupDate;
    }

    @Override
    public int getTimePromise() {
        return timePromise;
    }

    @Override
    public float getRepairCostLimit() {
        return repairCostLimit;
    }

    @Override
    public boolean isQuoteRequired() {
        return isQuoteRequired;
    }

    @Override
    public boolean isBatteryDrivenTool() {
        return isBatteryDrivenTool;
    }

    @Override
    public boolean isLtsTimePromiseActive() {
        return isLtsTimePromiseActive;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public boolean isLoanToolOptionAvailable() {
        return isLoanToolOptionAvailable;
    }

    @Override
    public boolean isPoRequired() {
        return isPoRequired;
    }

    @Override
    public float getQuoteCeiling() {
        return quoteCeiling;
    }

    @Override
    public String getDangerousGoodCategory() {
        return dangerousGoodCategory;
    }

    @Override
    public String getInBoundPackaging() {
        return inBoundPackaging;
    }

    @Override
    public String getDefaultPickupDate() {
        return defaultPickupDate;
    }

    @Override
    public String toString() {
        // Some flags are labelled without their is prefix, such as quoteRequired, while others
        // keep it, such as isBatteryDrivenTool.
        return "OrderSupport{"
                + "timePromise=" + timePromise + ", "
                + "repairCostLimit=" + repairCostLimit + ", "
                + "quoteRequired=" + isQuoteRequired + ", "
                + "isBatteryDrivenTool=" + isBatteryDrivenTool + ", "
                + "ltsTimePromiseActive=" + isLtsTimePromiseActive + ", "
                + "currency=" + currency + ", "
                + "loanToolOptionAvailable=" + isLoanToolOptionAvailable + ", "
                + "isPoRequired=" + isPoRequired + ", "
                + "quoteCeiling=" + quoteCeiling + ", "
                + "dangerousGoodCategory=" + dangerousGoodCategory + ", "
                + "inBoundPackaging=" + inBoundPackaging + ", "
                + "defaultPickupDate=" + defaultPickupDate
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut; the field comparisons below would give the same answer.
        if (o == this) {
            return true;
        }
        // Any OrderSupport counts, compared through its getters, so equality does not depend on
        // the concrete subclass.
        if (o instanceof OrderSupport) {
            OrderSupport that = (OrderSupport) o;
            return (this.timePromise == that.getTimePromise())
                    && (Float.floatToIntBits(this.repairCostLimit) == Float.floatToIntBits(that.getRepairCostLimit()))
                    && (this.isQuoteRequired == that.isQuoteRequired())
                    && (this.isBatteryDrivenTool == that.isBatteryDrivenTool())
                    && (this.isLtsTimePromiseActive == that.isLtsTimePromiseActive())
                    && (this.currency.equals(that.getCurrency()))
                    && (this.isLoanToolOptionAvailable == that.isLoanToolOptionAvailable())
                    && (this.isPoRequired == that.isPoRequired())
                    && (Float.floatToIntBits(this.quoteCeiling) == Float.floatToIntBits(that.getQuoteCeiling()))
                    && (this.dangerousGoodCategory.equals(that.getDangerousGoodCategory()))
                    && ((this.inBoundPackaging == null) ? (that.getInBoundPackaging() == null) : this.inBoundPackaging.equals(that.getInBoundPackaging()))
                    && (this.defaultPickupDate.equals(that.getDefaultPickupDate()));
        }
        // Null and non-OrderSupport objects are unequal.
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order by multiplying by 1000003 and then XORing in the
        // field's hash. The int time promise goes in as is, booleans as 1231 or 1237, and floats
        // by their bit pattern. Overflow wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.timePromise;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.repairCostLimit);
        h *= 1000003;
        h ^= isQuoteRequired ? 1231 : 1237;
        h *= 1000003;
        h ^= isBatteryDrivenTool ? 1231 : 1237;
        h *= 1000003;
        h ^= isLtsTimePromiseActive ? 1231 : 1237;
        h *= 1000003;
        h ^= this.currency.hashCode();
        h *= 1000003;
        h ^= isLoanToolOptionAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= isPoRequired ? 1231 : 1237;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.quoteCeiling);
        h *= 1000003;
        h ^= this.dangerousGoodCategory.hashCode();
        h *= 1000003;
        // A null packaging contributes 0, matching equals, which treats two nulls as equal.
        h ^= (this.inBoundPackaging == null) ? 0 : this.inBoundPackaging.hashCode();
        h *= 1000003;
        h ^= this.defaultPickupDate.hashCode();
        return h;
    }


    /**
     * Boxed Integer, Float and Boolean fields stay null until their setter runs, which is how
     * autoBuild spots an unset primitive.
     */
    static final class OrderSupportImplBuilder extends OrderSupport.OrderSupportBuilder {
        private Integer timePromise;
        private Float repairCostLimit;
        private Boolean isQuoteRequired;
        private Boolean isBatteryDrivenTool;
        private Boolean isLtsTimePromiseActive;
        private String currency;
        private Boolean isLoanToolOptionAvailable;
        private Boolean isPoRequired;
        private Float quoteCeiling;
        private String dangerousGoodCategory;
        private String inBoundPackaging;
        private String defaultPickupDate;

        @Override
        public OrderSupport.OrderSupportBuilder setTimePromise(int timePromise) {
            // Autoboxes into the Integer field, so any call, even with 0 or a negative value,
            // marks the property as set; the range check happens later in build.
            this.timePromise = timePromise;
            return this;
        }

        @Override
        public OrderSupport.OrderSupportBuilder setRepairCostLimit(float repairCostLimit) {
            this.repairCostLimit = repairCostLimit;
            return this;
        }

        @Override
        public OrderSupport.OrderSupportBuilder setQuoteRequired(boolean isQuoteRequired) {
            this.isQuoteRequired = isQuoteRequired;
            return this;
        }

        @Override
        public OrderSupport.OrderSupportBuilder setBatteryDrivenTool(boolean isBatteryDrivenTool) {
            this.isBatteryDrivenTool = isBatteryDrivenTool;
            return this;
        }

        @Override
        public OrderSupport.OrderSupportBuilder setLtsTimePromiseActive(boolean isLtsTimePromiseActive) {
            this.isLtsTimePromiseActive = isLtsTimePromiseActive;
            return this;
        }

        /**
         * Rejects null at once, so the error names the property where it is passed rather than
         * surfacing at build time.
         */
        @Override
        public OrderSupport.OrderSupportBuilder setCurrency(String currency) {
            if (currency == null) {
                throw new NullPointerException("Null currency");
            }
            this.currency = currency;
            return this;
        }

        @Override
        public OrderSupport.OrderSupportBuilder setLoanToolOptionAvailable(boolean isLoanToolOptionAvailable) {
            this.isLoanToolOptionAvailable = isLoanToolOptionAvailable;
            return this;
        }

        @Override
        public OrderSupport.OrderSupportBuilder setPoRequired(boolean isPoRequired) {
            this.isPoRequired = isPoRequired;
            return this;
        }

        /**
         * Stores any float, including NaN, which then equals itself in equals.
         */
        @Override
        public OrderSupport.OrderSupportBuilder setQuoteCeiling(float quoteCeiling) {
            this.quoteCeiling = quoteCeiling;
            return this;
        }

        @Override
        public OrderSupport.OrderSupportBuilder setDangerousGoodCategory(String dangerousGoodCategory) {
            if (dangerousGoodCategory == null) {
                throw new NullPointerException("Null dangerousGoodCategory");
            }
            this.dangerousGoodCategory = dangerousGoodCategory;
            return this;
        }

        /**
         * Accepts null, which autoBuild does not treat as missing.
         */
        @Override
        public OrderSupport.OrderSupportBuilder setInBoundPackaging(String inBoundPackaging) {
            this.inBoundPackaging = inBoundPackaging;
            return this;
        }

        @Override
        public OrderSupport.OrderSupportBuilder setDefaultPickupDate(String defaultPickupDate) {
            if (defaultPickupDate == null) {
                throw new NullPointerException("Null defaultPickupDate");
            }
            this.defaultPickupDate = defaultPickupDate;
            return this;
        }

        @Override
        OrderSupport autoBuild() {
            // Gathers every missing name before throwing. If only setQuoteCeiling was skipped, the
            // message is "Missing required properties: quoteCeiling", using the same labels as
            // toString. The builder can be built again, giving a new object each time.
            String missing = "";
            if (this.timePromise == null) {
                missing += " timePromise";
            }
            if (this.repairCostLimit == null) {
                missing += " repairCostLimit";
            }
            if (this.isQuoteRequired == null) {
                missing += " quoteRequired";
            }
            if (this.isBatteryDrivenTool == null) {
                missing += " isBatteryDrivenTool";
            }
            if (this.isLtsTimePromiseActive == null) {
                missing += " ltsTimePromiseActive";
            }
            if (this.currency == null) {
                missing += " currency";
            }
            if (this.isLoanToolOptionAvailable == null) {
                missing += " loanToolOptionAvailable";
            }
            if (this.isPoRequired == null) {
                missing += " isPoRequired";
            }
            if (this.quoteCeiling == null) {
                missing += " quoteCeiling";
            }
            if (this.dangerousGoodCategory == null) {
                missing += " dangerousGoodCategory";
            }
            // inBoundPackaging is not in this list, so its setter may be skipped entirely.
            if (this.defaultPickupDate == null) {
                missing += " defaultPickupDate";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes the checked fields into the subclass constructor, whose class supplies
            // describeContents and writeToParcel, so every OrderSupport this builder makes can be
            // written to a Parcel.
            return new OrderSupportParcel(
                    this.timePromise,
                    this.repairCostLimit,
                    this.isQuoteRequired,
                    this.isBatteryDrivenTool,
                    this.isLtsTimePromiseActive,
                    this.currency,
                    this.isLoanToolOptionAvailable,
                    this.isPoRequired,
                    this.quoteCeiling,
                    this.dangerousGoodCategory,
                    this.inBoundPackaging,
                    this.defaultPickupDate);
        }
    }

}
