/*
 * Abstract base for device connections, giving name, address and state, and Parcelable so
 * instances can be written to a Parcel.
 */
package com.landalia.connection;

import android.os.Parcelable;

import com.landalia.device.connection.ConnectionState;

public abstract class Connection implements Parcelable{
    abstract public String getName();
    abstract public String getAddress();

    abstract public ConnectionState getState();
}
