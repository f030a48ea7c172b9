/*
 * Callbacks for Bluetooth adapter and location provider on/off changes.
 */
package com.landalia.ble.state;

public interface AdapterStateListener {
	void onBluetoothOn();

	void onBluetoothOff();

	void onLocationOn();

	void onLocationOff();
}
