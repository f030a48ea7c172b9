/*
 * Checks that a Device belongs to the HIDAMO family and reduces its live device state resource to
 * one of three levels. Unlike the other statuses it reads no revisions and sets no updatedAt, so
 * those getters return null for this type. Parcelling writes only the raw Device, and CREATOR
 * re-parses it, returning null on failure.
 */
package com.landalia.mobile.tool_id_new.common.toolstatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.common.error.InvalidToolDataException;
import com.landalia.resource.key.Family;
import com.landalia.resource.value.ResourceValue;

import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class ToolHidamoStatus extends AbstractToolStatus implements Parcelable {


    private short deviceState;

	public ToolHidamoStatus(Device status) throws InvalidToolDataException{
		super(status);
	}

    private ToolHidamoStatus(Parcel in) throws InvalidToolDataException {
        super(Device.CREATOR.createFromParcel(in));
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        getRawStatus().writeToParcel(dest, flags);
    }

	@Override
	void parseStatus() throws InvalidToolDataException {
		try {
			if (getRawStatus().getSettings().getFamily() != Family.HIDAMO) {
				throw new InvalidToolDataException();
			}

			Map<String, ResourceValue> resources = getRawStatus().getSettings().getAttributes();
			// A null or empty attribute map is rejected up front rather than left to the
			// NullPointerException catch.
			if (resources == null || resources.isEmpty()) {
				throw new InvalidToolDataException();
			}

			// The key is checked explicitly; a null typed value or numeric further along still
			// reaches the catch below.
			if (resources.get("device_info_live_device_state") == null) {
				throw new InvalidToolDataException();
			}
			// intValue drops any fractional part before mapping.
			int deviceState = resources.get("device_info_live_device_state").getTypedValue().getNumeric().intValue();
			mapDeviceState(deviceState);
		} catch (NullPointerException e) {
			Timber.e(e);
			throw new InvalidToolDataException();
		}
	}

    /**
     * @return mapped device state (1, 2 or 3)
     */
    public int getDeviceState() {
        return deviceState;
    }	
	
	/**
	 * maps the raw device state: 0 and 1 to 1, 2 and 5 to 2, anything else to 3
	 * @param deviceState raw device state value of the tool
	 */
	private void mapDeviceState(int deviceState) {
		
		// Example: raw 5 maps to 2, while raw 3 or 4 falls through to 3.
		if (deviceState == 0x00 || deviceState == 0x01) {
			this.deviceState = 1;
		} else if (deviceState == 0x02 || deviceState == 0x05) {
			this.deviceState = 2;
		} else {
			this.deviceState = 3;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public ToolHidamoStatus createFromParcel(Parcel in) {
            // Returns null if the parcelled Device is no longer a valid HIDAMO status.
            try {
                return new ToolHidamoStatus(in);
            } catch (InvalidToolDataException e) {
                Timber.d(e.toString());
            }
            return null;
        }

        public ToolHidamoStatus[] newArray(int size) {
            return new ToolHidamoStatus[size];
        }

    };
}
