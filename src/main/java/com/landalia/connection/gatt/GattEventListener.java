/*
 * Receives per-device results of characteristic traffic: write confirmations, incoming
 * notification data and communication errors, each tagged with the originating BleDeviceInfo.
 */
package com.landalia.connection.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

public interface GattEventListener {
    void onCharacteristicWritten(BleDeviceInfo device, BluetoothGattCharacteristic ch);
    void onCharacteristicChanged(BleDeviceInfo device, BluetoothGattCharacteristic ch, byte[] data);
    void onError(BleDeviceInfo device, GattErrorType errorType);
}
