/*
 * Base for tool status snapshots that wrap a raw Device and derive typed fields from its settings.
 * The Device constructor stores the raw status first and then calls the subclass parseStatus,
 * which reads it back through getRawStatus and fills the shared package-private fields. createdAt
 * is stamped only after parsing returns without throwing.
 */
package com.landalia.mobile.tool_id_new.common.toolstatus;

import android.os.Parcelable;

import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.common.error.InvalidToolDataException;

import java.util.Date;

public abstract class AbstractToolStatus implements Parcelable {

    String hwRevision;
    String swRevision;
    Date updatedAt;
    Date createdAt;
  	private Device rawStatus;
    
	AbstractToolStatus(Device status) throws InvalidToolDataException{
		this.rawStatus = status;
		parseStatus();
        this.createdAt = new Date();

	}
	
	/**
	 * Skips parseStatus, so every field, including rawStatus, stays null.
	 */
	AbstractToolStatus(){}
	
	abstract void parseStatus() throws InvalidToolDataException; 

	public String getSerialNumber() {
		return String.valueOf(getRawStatus().getSettings().getText());
	}
	
	/**
	 * @return the tool id in the form TID-<serial number>-<type code>
	 */
	public String getToolId() {
		// Example: settings text 1234 with modified value 7 yields TID-1234-7.
		return "TID-" + getRawStatus().getSettings().getText() + "-" + getRawStatus().getSettings().getModified();
	}

	public Device getRawStatus() {
		return rawStatus;
	}
	
	public String getHwRevision() {
		return hwRevision;
	}

	public String getSwRevision() {
		return swRevision;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

}
