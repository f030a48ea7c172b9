/*
 * Parses a BX-family Device into battery, temperature, error and fastening counters, then derives
 * a battery percentage from the voltage and an estimated usage from that percentage and the
 * battery type. Parsing runs once from the base constructor, and a wrong family or any missing
 * resource aborts construction with InvalidToolDataException. Parcelling writes only the raw
 * Device, and CREATOR rebuilds the object by parsing it again, returning null if that fails.
 */
package com.landalia.mobile.tool_id_new.common.toolstatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.common.error.InvalidToolDataException;
import com.landalia.resource.key.Family;
import com.landalia.resource.value.ResourceValue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class ToolBxStatus extends AbstractToolStatus implements Parcelable {

	protected long totalFastenings;
	protected long activeErrors;
	protected BigDecimal batteryVoltage;
	protected BigDecimal temperatureMotor;
	protected long batteryType;
	protected long lastServiceFastenings;
	protected int batteryPercent; // calculated from batteryVoltage
    protected long estimatedUsage;
	
	public ToolBxStatus(Device status) throws InvalidToolDataException{
		super(status);
	}

    private ToolBxStatus(Parcel in) throws InvalidToolDataException {
        super(Device.CREATOR.createFromParcel(in));
    }

	public long getTotalFastenings() {
		return totalFastenings;
	}

	public long getActiveErrors() {
		return activeErrors;
	}
	
	public BigDecimal getBatteryVoltage() {
		return batteryVoltage;
	}

	public BigDecimal getTemperatureMotor() {
		return temperatureMotor;
	}

	public long getBatteryType() {
		return batteryType;
	}

	public long getLastServiceFastenings() {
		return lastServiceFastenings;
	}

	public int getBatteryPercent() {
        return batteryPercent;
	}

    public long getEstimatedUsage() {
        return estimatedUsage;
    }

    @Override
	public void writeToParcel(Parcel dest, int flags) {
        getRawStatus().writeToParcel(dest, flags);
    }

	@Override
	public void parseStatus() throws InvalidToolDataException {

		try {
			// The family check throws InvalidToolDataException directly; the catch below does not
			// intercept it because it only handles NullPointerException.
			if (!getRawStatus().getSettings().getFamily().equals(Family.BX)) {
				throw new InvalidToolDataException();
			}
			
			// Map.get returns null for a missing key, so any absent resource surfaces as a
			// NullPointerException in the chain and the catch converts it.
			Map<String,ResourceValue> resources = getRawStatus().getSettings().getAttributes();

			this.totalFastenings = resources.get("total_fastening_resource").getTypedValue().getResourceType().toLong();
			this.activeErrors = resources.get("active_error_resource").getTypedValue().getNumeric().longValue();
			this.batteryVoltage = resources.get("battery_voltage_resource").getTypedValue().getNumeric();
			this.temperatureMotor = resources.get("temperature_motor_resource").getTypedValue().getNumeric();
			this.batteryType = resources.get("battery_type_resource").getTypedValue().getResourceType().toLong();
			this.lastServiceFastenings = resources.get("last_service_fastenings_resource").getTypedValue().getResourceType().toLong();
			
			this.hwRevision = resources.get("hw_revision_resource").getTypedValue().toString();
			this.swRevision = resources.get("sw_revision_resource").getTypedValue().toString();
			
			// The unrounded percentage feeds computeUsage, while the stored batteryPercent
			// truncates it: 97.5 becomes 97.
			double batPercent = toBatteryPercent(this.batteryVoltage);
			this.batteryPercent = (int)batPercent;
            this.estimatedUsage = computeUsage(batPercent, this.batteryType);
			this.updatedAt = new Date();
			
		} catch (NullPointerException e) {
			Timber.e(e);
			throw new InvalidToolDataException();
		}
	}
	
	/**
	 * caclultes the percent value from raw resource bat voltage value
	 */
	private double toBatteryPercent(BigDecimal batVoltage) {
		double percent;
		try {
			// convert to double
			percent = batVoltage.doubleValue();
			percent = percent * 10; // factor 10
			// Linear map from tenths of a volt: 25.0 V gives 250 * 1.75 - 340 = 97.5. Below about
			// 19.43 V the result is negative and clamps to 0, and above about 25.14 V it clamps to
			// 100.
			percent = percent * 1.75 - 340;
			
			percent = percent > 100 ? 100 : percent;
			percent = percent < 0 ? 0 : percent;
		} catch (NumberFormatException e) {
			percent = 0;
		}
		return percent;
	}
	
	/**
	 * Estimated usage: battery percent * 4 * battery type.
	 */
	private long computeUsage(double batPercent, long batType) {
		long usagePercent;
		
		long factor = batType;
		// Example: 97.5 percent with battery type 2 gives (long) (97.5 * 4 * 2) = 780, and the
		// cast truncates toward zero.
		usagePercent = (long) (batPercent * 4 * factor);
		return usagePercent;
	}

	@Override
	public int describeContents() {
		return 0;
	}

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public ToolBxStatus createFromParcel(Parcel in) {
            // Returns null instead of throwing when the re-parsed Device is not a valid BX status;
            // the error is only logged at debug level.
            try {
                return new ToolBxStatus(in);

            } catch (InvalidToolDataException e) {
                Timber.d(e.toString());

            }
            return null;
        }

        public ToolBxStatus[] newArray(int size) {
            return new ToolBxStatus[size];
        }

    };
}
