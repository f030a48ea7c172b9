/*
 * Parses a DX-family Device into fastening counts since the last cleaning and maintenance, their
 * limits, battery status and service dates, then derives usage percentages and a combined wear
 * state with cleaning and maintenance due flags. The limits come from the counter resources when
 * the demo mode resource reports ACTIVE, and from the interval resources otherwise. parseStatus
 * computes usage and wear only after all counters are read, since both depend on them. Only the
 * raw Device is parcelled, and CREATOR re-parses it.
 */
package com.landalia.mobile.tool_id_new.common.toolstatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.common.error.InvalidToolDataException;
import com.landalia.protocol.command.StatusCommand;
import com.landalia.resource.key.Family;
import com.landalia.resource.value.ResourceTypes;
import com.landalia.resource.value.ResourceValue;

import java.util.Date;
import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class ToolDxStatus extends AbstractToolStatus implements Parcelable {

    private long totalFastenings;
    private long lastCleaningFastenings;
    private long lastMaintenanceFastenings;
    private long cleaningCounter;
    private long maintenanceCounter;
    private long batteryStatus;
    private Date timeFromLastService;
    private Date timeFromLastCleaning;
    private long cleaningUsage; // 0 - 100
    private long maintenanceUsage; // 0 - 100
    private short wearState; //1==no_wear, 2==wear_alert, 3==wear_critical
    private boolean maintenanceDue;
    private boolean cleaningDue;
    private boolean demoMode = false;


    private ToolDxStatus(Parcel in) throws InvalidToolDataException {
        super(Device.CREATOR.createFromParcel(in));
    }

    public ToolDxStatus(Device status) throws InvalidToolDataException {
        super(status);
    }


    public long getTotalFastenings() {
        return totalFastenings;
    }

    public long getLastCleaningFastenings() {
        return lastCleaningFastenings;
    }

    public long getLastMaintenanceFastenings() {
        return lastMaintenanceFastenings;
    }

    public long getCleaningCounter() {
        return cleaningCounter;
    }

    public long getMaintenanceCounter() {
        return maintenanceCounter;
    }

    public long getBatteryStatus() {
        return batteryStatus;
    }

    public Date getTimeFromLastService() {
        return timeFromLastService;
    }

    public Date getTimeFromLastCleaning() {
        return timeFromLastCleaning;
    }


    public long getCleaningUsage() {
        return cleaningUsage;
    }

    public long getMaintenanceUsage() {
        return maintenanceUsage;
    }

    public short getWearState() {
        return wearState;
    }

    public boolean isMaintenanceDue() {
        return maintenanceDue;
    }

    public boolean isCleaningDue() {
        return cleaningDue;
    }

    /**
     * Reports a reset only when both limits read exactly 1; any other pair, including 0 and 0, is
     * false.
     */
    public boolean isCountersReset(){
        return cleaningCounter==1 && maintenanceCounter==1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        getRawStatus().writeToParcel(dest, flags);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    void parseStatus() throws InvalidToolDataException {
        
        try {
            // A family mismatch throws straight out of the try, because the catch only handles
            // NullPointerException.
            if (!getRawStatus().getSettings().getFamily().equals(Family.DX)) {
                throw new InvalidToolDataException();
            }
            
            Map<String, ResourceValue> resources = getRawStatus().getSettings().getAttributes();
            
    		// demoMode decides which resources supply the two limits just below, so it must be
    		// read before them.
    		this.demoMode = resources.get("demo_mode_resource").instantiate(StatusCommand.StatusResponse.class).getStatus() == StatusCommand.StatusValue.ACTIVE;
            // A missing resource returns null from Map.get and ends up in the NullPointerException
            // catch, which rethrows InvalidToolDataException.
            this.totalFastenings = resources.get("total_fastening_resource").getTypedValue().getResourceType().toLong();
            this.lastCleaningFastenings = resources.get("last_cleaning_fastenings_resource").getTypedValue().getResourceType().toLong();
            this.lastMaintenanceFastenings = resources.get("last_maintenance_fastenings_resource").getTypedValue().getResourceType().toLong();
            if (demoMode) {
            	this.cleaningCounter = resources.get("cleaning_counter_resource").getTypedValue().getResourceType().toLong();
            	this.maintenanceCounter = resources.get("maintenance_counter_resource").getTypedValue().getResourceType().toLong();
            	
            } else {
                // Outside demo mode the interval resources are reinterpreted as DxInterval before
                // conversion.
                this.cleaningCounter = resources.get("cleaning_interval_resource").instantiate(ResourceTypes.DxInterval.class).getResourceType().toLong();
                this.maintenanceCounter = resources.get("maintenance_interval_resource").instantiate(ResourceTypes.DxInterval.class).getResourceType().toLong();
            }
            this.batteryStatus = resources.get("battery_status_resource").getTypedValue().getResourceType().toLong();

            // Service and cleaning timestamps are read as DxDateTime and converted with asDate.
            this.timeFromLastService = resources.get("time_from_last_service_resource").instantiate(ResourceTypes.DxDateTime.class).asDate();
            this.timeFromLastCleaning = resources.get("time_from_last_cleaning_resource").instantiate(ResourceTypes.DxDateTime.class).asDate();

            this.hwRevision = resources.get("hw_revision_resource").getTypedValue().toString();
            this.swRevision = resources.get("sw_revision_resource").getTypedValue().toString();
            this.updatedAt = new Date();
            
            // Both usages need the counters set above; a zero limit yields 100.
            this.cleaningUsage = computeUsagePercent(this.lastCleaningFastenings, this.cleaningCounter);
            this.maintenanceUsage = computeUsagePercent(this.lastMaintenanceFastenings, this.maintenanceCounter);
            
            // Runs last because it reads the fastening counts and limits through the getters.
            updateWearState();

        } catch (NullPointerException e) {
            Timber.e(e);
            throw new InvalidToolDataException();
        }

    }
    
    /**
     * Returns assemblies as a rounded percentage of maxAssemblies, clamped to 0..100. For example,
     * 45 of 60 gives round(75.0) = 75, 90 of 60 gives 150 and clamps to 100, and a zero limit
     * returns 100 without dividing.
     */
    private long computeUsagePercent(long assemblies, long maxAssemblies) {
    	long usagePercent;
    	
    	if (maxAssemblies == 0) {
    		return 100L;
    	}
    	usagePercent = Math.round( (((float) assemblies) / maxAssemblies) * 100);
    	
    	if (usagePercent < 0) {
    		usagePercent = 0;
    	} else if (usagePercent > 100) {
    		usagePercent = 100;
    	}
    	return usagePercent;
    }

    /**
     * Rates cleaning and maintenance separately as 1, 2 or 3 and then combines them. Each of the
     * nine pairs reaches exactly one branch, so wearState and both flags are always reassigned.
     */
    private void updateWearState() {
        int cleaningWearState;
        int maintenanceWearState;
        final int no_wear = 1;
        final int wear_alert = 2;
        final int wear_critical = 3;

        // Reaching or passing the limit is critical; this also holds when the limit is 0 and the
        // count is 0.
        if (getLastCleaningFastenings() >= getCleaningCounter()) {
            cleaningWearState = wear_critical;
        } else {
			/* noWear if usage <= 80%
			wearAlert if 80% < usage < 100%
			wearCritical if 100% <= usage*/

            if (getLastCleaningFastenings() > (getCleaningCounter() * 80) / 100) {
                cleaningWearState = wear_alert;
            } else {
                cleaningWearState = no_wear;
            }
        }

        if (getLastMaintenanceFastenings() >= getMaintenanceCounter()) {
            maintenanceWearState = wear_critical;
        } else {
            if (getLastMaintenanceFastenings() > (getMaintenanceCounter() * 80) / 100) {
                maintenanceWearState = wear_alert;
            } else {
                maintenanceWearState = no_wear;
            }
        }


        /*Maintence WearState-Alert and (Cleaning WearState=noWear|wearAlert)*/
        if (maintenanceWearState == wear_alert && (cleaningWearState == no_wear || cleaningWearState == wear_alert)) {
            this.wearState = wear_alert;
            this.cleaningDue = true;
            this.maintenanceDue = false;
        } else if (((maintenanceWearState == wear_alert || maintenanceWearState == no_wear)) && cleaningWearState == wear_critical) {
            this.wearState = wear_critical;
            this.cleaningDue = false;
            this.maintenanceDue = true;
        } else if (maintenanceWearState == wear_critical) {
            this.wearState = wear_critical;
            this.cleaningDue = true;
            this.maintenanceDue = false;
        } else if (maintenanceWearState == no_wear && cleaningWearState == wear_alert) {
            this.wearState = wear_alert;
            this.cleaningDue = false;
            this.maintenanceDue = true;
        } else if (maintenanceWearState == no_wear && cleaningWearState == no_wear) {
            this.wearState = no_wear;
            this.cleaningDue = false;
            this.maintenanceDue = false;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public ToolDxStatus createFromParcel(Parcel in) {
            try {
                // Returns null when re-parsing fails; the error is logged at debug level only.
                return new ToolDxStatus(in);
            } catch (InvalidToolDataException e) {
                Timber.d(e.toString());
            }
            return null;
        }

        public ToolDxStatus[] newArray(int size) {
            return new ToolDxStatus[size];
        }

    };

}
