/*
 * Extends the BX status with a usage percentage measured as fastenings since the last service
 * against a fixed maximum of 10000. Parsing and the BX family check are inherited, so only BX
 * devices construct. Unparcelling re-parses the raw Device and returns null on failure.
 */
package com.landalia.mobile.tool_id_new.common.toolstatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.common.error.InvalidToolDataException;

import timber.log.Timber;

public class ToolUsageStatus extends ToolBxStatus implements Parcelable {



	public ToolUsageStatus(Device status) throws InvalidToolDataException{
		super(status);
	}

    private ToolUsageStatus(Parcel in) throws InvalidToolDataException {
        super(Device.CREATOR.createFromParcel(in));
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        getRawStatus().writeToParcel(dest, flags);
    }




	public long getUsagePercent() {

		// Example: 5250 total and 250 at last service give 5000, so floor(500000 / 10000) = 50. A
		// count at or below the last service returns 0, and the result caps at 100.
		long realUsage = totalFastenings - lastServiceFastenings;
		if (realUsage <= 0L) {
			return 0L;
		}
		long usagePercent = (long) Math.floor((float) (realUsage *100) / getMaxUsage());
		return usagePercent < 100L ? usagePercent : 100L;
	}
	
	public long getMaxUsage() {
		return 10000L;
	}

    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public ToolUsageStatus createFromParcel(Parcel in) {
            try {
                return new ToolUsageStatus(in);

            } catch (InvalidToolDataException e) {
                Timber.d(e.toString());
            }
            return null;

        }

        public ToolUsageStatus[] newArray(int size) {
            return new ToolUsageStatus[size];
        }

    };


}
