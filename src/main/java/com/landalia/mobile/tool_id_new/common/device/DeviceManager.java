/*
 * Declares the device layer the app talks to. It covers scans that emit tool-status objects as an
 * Observable, lookup of a single tool by id, model-name and icon lookup from a type code,
 * adapter-state queries, and one listener slot for adapter-state callbacks.
 */
package com.landalia.mobile.tool_id_new.common.device;

import android.app.Activity;
import android.content.Context;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;

import io.reactivex.Observable;

public interface DeviceManager {

    Observable<AbstractToolStatus> scanDevices(Context context);

    Observable<AbstractToolStatus> getDevice(Context context, String deviceId);

    String resolveDeviceType(String deviceTypeCode);

    boolean isBluetoothEnabled();

    boolean isLocationEnabled();

    void enableBluetooth(Activity activity);

    void addListener(DeviceListener deviceTracker);

    void removeListener();

    boolean isConnected();

    void stopScanning();

    int getDeviceIcon(String deviceTypeCode);

    void release();

    interface DeviceListener {

        void onDeviceConnected();

        void onDeviceUpdated();

        void onDeviceDisconnected();

        void onDeviceError();

    }
}
