/*
 * Wraps a Device of any family without interpreting it: parseStatus does nothing, so construction
 * never rejects the data. Only the base getters that read the raw settings return data.
 * hwRevision, swRevision and updatedAt stay null, while the base constructor still sets createdAt.
 * Parcelling stores just the raw Device, and CREATOR wraps it again.
 */
package com.landalia.mobile.tool_id_new.common.toolstatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.common.error.InvalidToolDataException;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class UnknownToolStatus extends AbstractToolStatus implements Parcelable {


	public UnknownToolStatus(Device status) throws InvalidToolDataException{
		super(status);
	}

    private UnknownToolStatus(Parcel in) throws InvalidToolDataException {
        super(Device.CREATOR.createFromParcel(in));
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        getRawStatus().writeToParcel(dest, flags);
    }

	@Override
	void parseStatus() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public UnknownToolStatus createFromParcel(Parcel in) {
            try {
                return new UnknownToolStatus(in);

            } catch (InvalidToolDataException e) {
                Timber.d(e.toString());
            }
            return null;

        }

        public UnknownToolStatus[] newArray(int size) {
            return new UnknownToolStatus[size];
        }

    };

}
