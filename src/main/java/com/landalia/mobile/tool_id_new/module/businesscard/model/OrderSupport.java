/*
 * Describes the support terms for an order as an immutable Parcelable value: time promise, repair
 * cost limit, quote and packaging details and several flags. builder() hands out the
 * implementation's builder. Its build delegates to autoBuild and then applies a range check. The
 * concrete class that autoBuild returns carries the Parcelable code.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.model;

import android.os.Parcelable;

public abstract class OrderSupport implements Parcelable {

    public abstract int getTimePromise();

    public abstract float getRepairCostLimit();

    public abstract boolean isQuoteRequired();

    public abstract boolean isBatteryDrivenTool();

    public abstract boolean isLtsTimePromiseActive();

    public abstract String getCurrency();

    public abstract boolean isLoanToolOptionAvailable();

    public abstract boolean isPoRequired();

    public abstract float getQuoteCeiling();

    public abstract String getDangerousGoodCategory();

    public abstract String getInBoundPackaging();

    public abstract String getDefaultPickupDate();

    public static OrderSupportBuilder builder() {
        return new OrderSupportImpl.OrderSupportImplBuilder();
    }

    public abstract static class OrderSupportBuilder {

        public abstract OrderSupportBuilder setTimePromise(int timePromise);

        public abstract OrderSupportBuilder setRepairCostLimit(float repairCostLimit);

        public abstract OrderSupportBuilder setQuoteRequired(boolean quoteRequired);

        public abstract OrderSupportBuilder setBatteryDrivenTool(boolean batteryDrivenTool);

        public abstract OrderSupportBuilder setLtsTimePromiseActive(boolean ltsTimePromiseActive);

        public abstract OrderSupportBuilder setCurrency(String currency);

        public abstract OrderSupportBuilder setLoanToolOptionAvailable(boolean loanToolOptionAvailable);

        public abstract OrderSupportBuilder setPoRequired(boolean poRequired);

        public abstract OrderSupportBuilder setQuoteCeiling(float quoteCeiling);

        public abstract OrderSupportBuilder setDangerousGoodCategory(String dangerousGoodCategory);

        public abstract OrderSupportBuilder setInBoundPackaging(String inBoundPackaging);

        public abstract OrderSupportBuilder setDefaultPickupDate(String defaultPickupDate);

        /**
         * Package-private, so code outside the package reaches it only through build.
         */
        abstract OrderSupport autoBuild();

        public OrderSupport build() {

            final OrderSupport orderSupport = autoBuild();
            // Rejects a negative time promise or repair cost limit with an
            // IllegalArgumentException that has no message. Zero passes, so a time promise of 0
            // and a limit of 0.0F are accepted. A NaN limit also passes, because NaN < 0 is false.
            if (orderSupport.getTimePromise() < 0 || orderSupport.getRepairCostLimit() < 0.0F) {
                throw new IllegalArgumentException();
            }
            return orderSupport;
        }


    }

}
