/*
 * Concrete parcelable request: writeToParcel writes the selection, metadata and order support as
 * nested parcelables, and the creator reads them back in that order with ServiceRequest's class
 * loader.
 */
package com.landalia.mobile.tool_id_new.common.repairreturn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;

@SuppressWarnings("unused")
final class ServiceRequestValue extends ServiceRequestBase {

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final Creator<ServiceRequestValue> CREATOR = new ServiceRequestCreator();

    ServiceRequestValue(RepairReturnSelection selection, ToolMetaData metaData, OrderSupport orderSupport) {
        super(selection, metaData, orderSupport);
    }

    // Parcelable.

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null selection is written and read back as null, which the constructor allows; the
        // order here must match createFromParcel.
        dest.writeParcelable(getSelection(), flags);
        dest.writeParcelable(getToolMetaData(), flags);
        dest.writeParcelable(getRepairOrderSupport(), flags);
    }

    // Creator.

    private static class ServiceRequestCreator implements Parcelable.Creator<ServiceRequestValue> {

        @Override
        public ServiceRequestValue createFromParcel(Parcel source) {
            // If the metadata or order support comes back null, the constructor throws
            // NullPointerException rather than creating a partial request.
            return new ServiceRequestValue(
                    (RepairReturnSelection) source.readParcelable(ServiceRequest.class.getClassLoader()),
                    (ToolMetaData) source.readParcelable(ServiceRequest.class.getClassLoader()),
                    (OrderSupport) source.readParcelable(ServiceRequest.class.getClassLoader()));
        }

        @Override
        public ServiceRequestValue[] newArray(int size) {
            return new ServiceRequestValue[size];
        }
    }
}
