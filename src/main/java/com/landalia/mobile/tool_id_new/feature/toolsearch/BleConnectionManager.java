/*
 * Drives one BLE Device connection for a single ConnectionListener. It acts as the device's
 * DeviceListener and turns device events into connected, disconnected or failed callbacks. The
 * connectPending flag makes a disconnect or internal error during connecting lead to a fresh
 * connect instead of a report. After a real disconnect or failure, the listener is removed 300 ms
 * later.
 */
package com.landalia.mobile.tool_id_new.feature.toolsearch;

import android.content.Context;

import com.landalia.device.connection.ConnectResult;
import com.landalia.device.connection.ConnectionState;
import com.landalia.device.connection.Device;
import com.landalia.device.connection.DeviceListener;
import com.landalia.device.connection.ErrorReason;

import java.util.Timer;
import java.util.TimerTask;

public class BleConnectionManager implements DeviceListener {

    public interface ConnectionListener {
        void onConnected();
        void onDisconnected();
        void onConnectionFailed();
    }

    private Context context;
    private Device device;
    private final int attempts = 8;
    /**
     * True from connect until onConnected, a failure report, or the first disconnect it absorbs by
     * reconnecting.
     */
    private boolean connectPending;
    /**
     * Only ever set to false, so the internal-error retry runs at most once per manager.
     */
    private boolean retryAllowed = true;
    private ConnectionListener connectionListener;

    private volatile int connectCount;

    public void connect(Context context, Device bleDevice, ConnectionListener connectionListener) {
        connectCount++;
        this.connectionListener = connectionListener;
        this.context = context;
        device = bleDevice;
        connectPending = true;
        // Registered before connecting so that callbacks fired by the connect call already reach
        // this manager.
        device.addListener(this);
        attemptConnect();
    }

    private void attemptConnect() {
        ConnectResult result = device.connect(context, attempts);

        // A device that is already connecting or connected is torn down; with connectPending still
        // true, onDisconnected then issues a fresh connect.
        if (ConnectResult.DEVICE_ALREADY_CONNECTING == result || ConnectResult.DEVICE_ALREADY_CONNECTED == result) disconnect();
    }

    public final void disconnect() {
        device.disconnect();
    }

    @Override
    public void onConnected(Device landaliaDevice) {
        connectionListener.onConnected();
        connectPending = false;
    }

    @Override
    public void onDisconnected(Device landaliaDevice) {
        // Absorbs one disconnect per connect attempt by reconnecting; clearing the flag makes the
        // next disconnect reach the listener.
        if (connectPending) {
            landaliaDevice.connect(context, attempts);
            connectPending = false;
        }
        else {

            scheduleUnregister();

            connectionListener.onDisconnected();
        }
    }

    @Override
    public void onError(Device landaliaDevice, ErrorReason communicationError) {
        if (communicationError == ErrorReason.CONNECTION_INTERNAL_ERROR && connectPending) {
            if (landaliaDevice.getState() == ConnectionState.CONNECTED || landaliaDevice.getState() == ConnectionState.CONNECTING) {
                disconnect();
                return;
            }

            else if (retryAllowed) {
                retryAllowed = false;
                attemptConnect();
                return;
            }
        }
        scheduleUnregister();

        connectPending = false;

        connectionListener.onConnectionFailed();
    }

    private void scheduleUnregister() {

        /*
         * Remove this listener from the device after a short delay.
         */

        final Timer timer = new Timer();
        final Device target = device;
        final int scheduledAt = connectCount;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Uses the device captured when scheduled, not the device field at run time,
                // which a new connect call may have replaced. A connect call since then on the
                // same device keeps the listener it added.
                if (target != device || scheduledAt == connectCount) {
                    // Example: connect(A) sets the count to 1 and a disconnect captures 1; a later
                    // connect(A) within 300 ms makes the count 2, so the listener stays, but
                    // connect(B) lets A's listener be removed.
                    target.removeListener(BleConnectionManager.this);
                }
                timer.cancel();
            }
        }, 300);
    }
}
