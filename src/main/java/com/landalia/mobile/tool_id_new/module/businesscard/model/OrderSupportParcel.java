/*
 * Makes the built OrderSupport values Parcelable. It passes every value to the parent constructor
 * and writes the twelve fields to a Parcel in one fixed order. Its CREATOR reads them back in that
 * same order to build a new instance. Booleans travel as ints, and the optional packaging string
 * is preceded by a presence flag.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderSupportParcel extends OrderSupportImpl {

    OrderSupportParcel(
            final int timePromise,
            final float repairCostLimit,
            final boolean isQuoteRequired,
            final boolean isBatteryDrivenTool,
            final boolean isLtsTimePromiseActive,
            final String currency,
            final boolean isLoanToolOptionAvailable,
            final boolean isPoRequired,
            final float quoteCeiling,
            final String dangerousGoodCategory,
            final String inBoundPackaging,
            final String defaultPickupDate) {

        super(
                timePromise,
                repairCostLimit,
                isQuoteRequired,
                isBatteryDrivenTool,
                isLtsTimePromiseActive,
                currency,
                isLoanToolOptionAvailable,
                isPoRequired,
                quoteCeiling,
                dangerousGoodCategory,
                inBoundPackaging,
                defaultPickupDate);
    }


    /**
     * Returns 0: no file descriptors are written, so no special content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        dest.writeInt(this.getTimePromise());
        dest.writeFloat(this.getRepairCostLimit());
        // Each boolean becomes 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(this.isQuoteRequired() ? 1 : 0);
        dest.writeInt(this.isBatteryDrivenTool() ? 1 : 0);
        dest.writeInt(this.isLtsTimePromiseActive() ? 1 : 0);
        dest.writeString(this.getCurrency());
        dest.writeInt(this.isLoanToolOptionAvailable() ? 1 : 0);
        dest.writeInt(this.isPoRequired() ? 1 : 0);
        dest.writeFloat(this.getQuoteCeiling());
        dest.writeString(this.getDangerousGoodCategory());

        // A flag of 1 means null and nothing follows it. A flag of 0 is followed by the string, so
        // the reader knows whether to consume a string before the pickup date.
        if (this.getInBoundPackaging() == null) {

            dest.writeInt(1);

        }
        else {

            dest.writeInt(0);
            dest.writeString(this.getInBoundPackaging());


        }
        dest.writeString(this.getDefaultPickupDate());
    }


    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<OrderSupportParcel> CREATOR = new Parcelable.Creator<OrderSupportParcel>() {

        @Override
        public OrderSupportParcel createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public OrderSupportParcel[] newArray(int size) {
            return new OrderSupportParcel[size];
        }

        // method for reading the values, in the same order as they were
        // written
        public OrderSupportParcel readFromParcel(Parcel in) {

            // Java evaluates arguments left to right, so the reads run in the order written, and
            // moving one argument would shift every later field. A null currency, dangerous good
            // category or pickup date read back makes the constructor throw.
            return new OrderSupportParcel(
                    in.readInt(),
                    in.readFloat(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readFloat(),
                    in.readString(),
                    (in.readInt() == 0 ? in.readString() : null),
                    in.readString());

        }

    };
}
