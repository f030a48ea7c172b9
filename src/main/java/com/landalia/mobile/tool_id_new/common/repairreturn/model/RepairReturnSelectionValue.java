/*
 * Concrete selection produced by the builder, adding Parcelable support. writeToParcel puts the
 * fields in a fixed order and the CREATOR reads them back in that same order, so the two must
 * change together. Booleans travel as ints 1 or 0. Each nullable string is preceded by a flag int
 * that is 1 for null and 0 when the string follows.
 */
package com.landalia.mobile.tool_id_new.common.repairreturn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

/**
 * Parcelable implementation of the repair return case selection.
 */
@SuppressWarnings("unused")
final class RepairReturnSelectionValue extends RepairReturnSelectionBase {

    RepairReturnSelectionValue(boolean charger, boolean batteries, boolean toolCase, boolean loanTool, boolean requestPackagingMaterial, String faultDesc, Contact quotationReceiver, String userSelectedCost, int costOption, int serviceType) {
        super(charger, batteries, toolCase, loanTool, requestPackagingMaterial, faultDesc, quotationReceiver, userSelectedCost, costOption, serviceType);
    }

    /**
     * Android locates this public static field named CREATOR to rebuild instances from a Parcel.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final Creator<RepairReturnSelectionValue> CREATOR = new RepairReturnSelectionCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(getCharger() ? 1 : 0);
        dest.writeInt(getBatteries() ? 1 : 0);
        dest.writeInt(getToolCase() ? 1 : 0);
        dest.writeInt(getLoanTool() ? 1 : 0);
        dest.writeInt(getRequestPackagingMaterial() ? 1 : 0);

        // Flag 1 means null and no string is written; the reader reads a string only after a 0
        // flag.
        if (getFaultDesc() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFaultDesc());
        }

        // writeParcelable records a null contact on its own, so no flag is needed here.
        dest.writeParcelable(getQuotationReceiver(), flags);

        if (getUserSelectedCost() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUserSelectedCost());
        }

        dest.writeInt(getCostOption());
        dest.writeInt(getServiceType());

    }

    // Creator.

    private static class RepairReturnSelectionCreator implements Parcelable.Creator<RepairReturnSelectionValue> {

        @Override
        public RepairReturnSelectionValue createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, which keeps the reads in the order
            // writeToParcel wrote them. Each ternary reads its flag first and reads the string
            // only when the flag is 0.
            return new RepairReturnSelectionValue(
                    source.readInt() == 1,
                    source.readInt() == 1,
                    source.readInt() == 1,
                    source.readInt() == 1,
                    source.readInt() == 1,
                    source.readInt() == 0 ? source.readString() : null,
                    (Contact) source.readParcelable(RepairReturnSelection.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt(),
                    source.readInt());
        }

        @Override
        public RepairReturnSelectionValue[] newArray(int size) {
            return new RepairReturnSelectionValue[size];
        }
    }
}
