/*
 * Takes one Bluetooth LE device from a connect request to a ready GATT link, then carries
 * characteristic writes and notifications. After a cooldown, connect() opens GATT and the callback
 * chain requests a larger MTU, discovers services, checks the profile's service and
 * characteristics and, when a notify UUID is set, writes the notification descriptor; the
 * ConnectionListener hears of success only at the end. Per-write results and notifications go to
 * the GattEventListener from the latest write. The state field, shared by the public calls, the
 * delayed connect task and the callbacks, decides whether to retry, connect or stop.
 */
package com.landalia.connection.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import com.landalia.ble.channel.CharacteristicUuids;
import com.landalia.ble.state.AdapterStateListener;
import com.landalia.ble.state.AdapterStateMonitor;
import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.connection.Connection;
import com.landalia.connection.ConnectionListener;
import com.landalia.device.connection.ConnectionState;

import java.util.Date;
import java.util.UUID;

public class BleDeviceInfo extends Connection {
    private static final String TAG = "a";
    private Context context;
    private final BluetoothDevice device;
    private final int deviceIndex;
    private BluetoothGatt gatt;
    /**
     * Starts DISCONNECTED; the delayed connect task proceeds only while this is CONNECTING, so any
     * other value cancels a pending attempt.
     */
    private ConnectionState state = ConnectionState.DISCONNECTED;
    private ConnectionListener listener;
    private GattEventListener gattListener;
    private CharacteristicUuids profile;
    private AdapterStateMonitor bluetoothMonitor;
    /**
     * Usable bytes per write, set from the negotiated MTU; zero until onMtuChanged runs.
     */
    private int payloadSize;
    private final String label;
    /**
     * Retries after status 133 for the current connect call; reaching 3 stops retrying.
     */
    private int reconnectAttempts = 0;
    /**
     * Set when a GATT disconnection arrives, despite the name; zero means none yet, so the first
     * connect waits no extra time.
     */
    private long connectStartTime = 0;

    public BleDeviceInfo(BluetoothDevice device, int deviceIndex, String label) {
        this.device = device;
        this.deviceIndex = deviceIndex;
        this.label = label;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; context, gatt and listeners are
     * not carried, so a restored instance needs connect() before use.
     */
    private BleDeviceInfo(Parcel in) {
        deviceIndex = in.readInt();
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        state = ConnectionState.valueOf(in.readString());
        label = in.readString();
        connectStartTime = in.readLong();
    }

    @Override
    public String getName() {
        return device.getName();
    }

    public int getPayloadSize() {
        return payloadSize;
    }

    @Override
    public String getAddress() {
        return device.getAddress();
    }

    @Override
    public ConnectionState getState() {
        return state;
    }

    /**
     * Resets the retry budget, stores the context, profile and listener that later callbacks rely
     * on, and reattaches the adapter monitor because closeGatt detaches it. If Bluetooth is off it
     * reports BLUETOOTH_UNAVAILABLE and leaves state unchanged.
     */
    public void connect(Context context, CharacteristicUuids profile, ConnectionListener listener) {
        reconnectAttempts = 0;
        this.context = context;
        this.profile = profile;
        this.listener = listener;

        if (bluetoothMonitor == null) {
            bluetoothMonitor = new AdapterStateMonitor(context);
        }
        bluetoothMonitor.setListener(monitorListener);

        if (!bluetoothMonitor.isBluetoothEnabled()) {
            listener.onError(GattErrorType.BLUETOOTH_UNAVAILABLE);
            return;
        }

        state = ConnectionState.CONNECTING;

        connectWithDelay();
    }

    /**
     * Posts the attempt on the main looper after the cooldown, then rechecks state and adapter
     * when it runs, since disconnect() or Bluetooth turning off may happen during the wait.
     */
    private void connectWithDelay() {
        // wait before connecting
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override public void run() {
                if (state != ConnectionState.CONNECTING) {
                    return;
                }
                if (!bluetoothMonitor.isBluetoothEnabled()) {
                    listener.onError(GattErrorType.BLUETOOTH_UNAVAILABLE);
                    return;
                }
                connectGatt();
            }
        }, computeConnectDelay());

    }

    /**
     * Keeps at least 1500 ms between the last disconnection and the next attempt: a disconnect 400
     * ms ago gives 1100 ms, one 2000 ms ago gives 0.
     */
    private long computeConnectDelay() {
        long delay = 0;
        long elapsed = new Date().getTime() - connectStartTime;
        if (elapsed < 1500) {
            delay = 1500 - elapsed;
        }
        return delay;
    }

    /**
     * autoConnect is false, so this is a direct attempt; on API 23 and later the LE transport is
     * forced. Results arrive in gattCallback.
     */
    private void connectGatt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(context, false, gattCallback);
        }
    }

    /**
     * Setting the counter to 3 and state to DISCONNECTING each stop handleConnectionLoss from
     * retrying, so the coming disconnection callback ends in notifyDisconnected. With no gatt yet
     * only the state changes, which also cancels a pending delayed connect.
     */
    public void disconnect() {
        state = ConnectionState.DISCONNECTING;
        reconnectAttempts = 3;
        if(gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * Steps run as connected, MTU changed, services discovered and, if subscribing, descriptor
     * written; each callback starts the next.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Keeps the field on the object from the callback, so later steps and close() act on
            // the live client.
            BleDeviceInfo.this.gatt = gatt;

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Asks for a 517-byte MTU; the device may grant less, and onMtuChanged receives
                // the final value.
                BleDeviceInfo.this.gatt.requestMtu(517);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Recording this time makes the next attempt wait the 1500 ms cooldown in
                // computeConnectDelay.
                connectStartTime = new Date().getTime();
                handleConnectionLoss(status);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // 3 bytes of each packet are taken by the ATT header
            payloadSize = mtu - 3;
            // Discovery starts only once the MTU is known, so payloadSize is set before success is
            // reported; an MTU of 517 gives 514 bytes, the default 23 gives 20.
            gatt.discoverServices();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            handleServices(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Reached only after enableNotification's descriptor write; its success is where the
            // connection counts as ready.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                state = ConnectionState.CONNECTED;
                listener.onConnected();
            } else {
                notifySubscriptionError();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // A null value is reported as a read error to the listener from the latest
            // writeCharacteristic call.
            byte[] data = characteristic.getValue();
            if (data == null) {
                gattListener.onError(BleDeviceInfo.this, GattErrorType.COMMUNICATION_READING_ERROR);
                Log.i(TAG, ">>> .onCharacteristicChanged() [from tool] NULL DATA");
                return;
            }
            Log.i(TAG, ">>> .onCharacteristicChanged() [from tool] "+ ByteFormatter.bytesToString(data));
            gattListener.onCharacteristicChanged(BleDeviceInfo.this, characteristic, characteristic.getValue());
        }

        // Asynchronous outcome of a write queued by writeCharacteristic, forwarded to that call's
        // listener.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(TAG, ">>> .onCharacteristicWrite() SUCCESS");
                gattListener.onCharacteristicWritten(BleDeviceInfo.this, characteristic);
            } else {
                Log.i(TAG, ">>> .onCharacteristicWrite() FAIL status:"+status);
                gattListener.onError(BleDeviceInfo.this, GattErrorType.COMMUNICATION_WRITING_ERROR);
            }
        }

        // Retries only while still connecting and below 3 retries: attempts 0, 1 and 2 retry, the
        // fourth 133 ends in a disconnect. The old client is closed and cleared first so each
        // attempt opens a fresh one.
        private void handleConnectionLoss(int status) {
            // retry on GATT error 133 while still connecting
            if (status == 133 && reconnectAttempts < 3 && state == ConnectionState.CONNECTING) {
                reconnectAttempts++;
                if (BleDeviceInfo.this.gatt != null) {
                    BleDeviceInfo.this.gatt.close();
                    BleDeviceInfo.this.gatt = null;
                }
                connectWithDelay();
            } else {
                notifyDisconnected();
            }
        }
    };

    /**
     * Replaces gattListener for this and all later callbacks, notifications included. A false
     * return from setValue or writeCharacteristic is reported at once; otherwise the result
     * arrives in onCharacteristicWrite.
     */
    public void writeCharacteristic(byte[] data, BluetoothGattCharacteristic characteristic, GattEventListener listener) {
        Log.i(TAG, "<<< .write() [to tool] "+ByteFormatter.bytesToString(data));
        gattListener = listener;
        if (gatt == null || characteristic == null) {
            gattListener.onError(BleDeviceInfo.this, GattErrorType.COMMUNICATION_WRITING_ERROR);
            return;
        }
        boolean success = characteristic.setValue(data);
        if (success) {
            success = gatt.writeCharacteristic(characteristic);
        }
        if (!success) {
            gattListener.onError(BleDeviceInfo.this, GattErrorType.COMMUNICATION_WRITING_ERROR);
        }
    }

    /**
     * Shared end of retry exhaustion and subscription failure: marks DISCONNECTED, closes the
     * client, detaches the adapter monitor and tells the ConnectionListener.
     */
    public void notifyDisconnected() {
        state = ConnectionState.DISCONNECTED;
        closeGatt();
        BleDeviceInfo.this.listener.onDisconnected();
    }

    /**
     * Detaching the monitor listener means Bluetooth-off events are ignored until connect() sets
     * it again.
     */
    private void closeGatt() {
        if (gatt != null) {
            gatt.close();
        }
        bluetoothMonitor.setListener(null);
    }

    /**
     * Each missing piece (failed discovery, service, write characteristic, notify characteristic)
     * goes through checkError, which tears down and reports COMMUNICATION_SERVICE_UNAVAILABLE,
     * then this stops. Without a notify UUID the connection is ready here; with one, readiness
     * waits for the descriptor write.
     */
    private void handleServices(BluetoothGatt gatt, int status) {
        if (checkError(status != BluetoothGatt.GATT_SUCCESS, GattErrorType.COMMUNICATION_SERVICE_UNAVAILABLE)) return;

        BluetoothGattService communicationService = gatt.getService(profile.serviceUuid);

        if (checkError(communicationService == null, GattErrorType.COMMUNICATION_SERVICE_UNAVAILABLE)) return;

        BluetoothGattCharacteristic writeCharacteristic = communicationService.getCharacteristic(profile.writeUuid);

        if (checkError(writeCharacteristic == null, GattErrorType.COMMUNICATION_SERVICE_UNAVAILABLE)) return;

        if (profile.notifyUuid == null) {
            state = ConnectionState.CONNECTED;
            listener.onConnected();
        } else {
            BluetoothGattCharacteristic notificationCharacteristic = communicationService.getCharacteristic(profile.notifyUuid);
            if (checkError(notificationCharacteristic == null, GattErrorType.COMMUNICATION_SERVICE_UNAVAILABLE)) return;
            enableNotification(gatt, notificationCharacteristic);
        }

    }

    /**
     * The local enable result is combined with the descriptor write result, so the descriptor is
     * still written if local enable returned false, and either failure gives a subscription error
     * and disconnect. Success continues in onDescriptorWrite.
     */
    private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (gatt == null || characteristic == null) {
            return;
        }
        boolean success = gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor config = characteristic.getDescriptor(profile.descriptorUuid);
        if (config == null) {
            notifySubscriptionError();
            return;
        }
        config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        success &= gatt.writeDescriptor(config);
        if (!success) {
            notifySubscriptionError();
        }
    }

    /**
     * Requires a connected gatt and an existing service; looks up by the given UUIDs, not by the
     * profile.
     */
    public BluetoothGattCharacteristic findCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        return gatt.getService(serviceUuid).getCharacteristic(characteristicUuid);
    }

    /**
     * Reports the error before notifyDisconnected, so the listener sees
     * SUBSCRIPTION_INTERNAL_ERROR and then onDisconnected.
     */
    private void notifySubscriptionError() {
        listener.onError(GattErrorType.SUBSCRIPTION_INTERNAL_ERROR);
        notifyDisconnected();
    }

    /**
     * Returns the flag unchanged so callers can return early. On error, a link the system still
     * reports as GATT-connected is shut through disconnect(), whose callback then closes and
     * notifies; otherwise the client is closed at once. The typed error is reported in both cases.
     */
    private boolean checkError(boolean error, GattErrorType errorType) {
        if (error) {
            BluetoothManager bluetoothService = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothService != null && BluetoothProfile.STATE_CONNECTED == bluetoothService.getConnectionState(device, BluetoothProfile.GATT)) {
                disconnect();
            } else {
                closeGatt();
            }
            listener.onError(errorType);
        }
        return error;
    }

    /**
     * Field order must match the Parcel constructor; state is stored by enum name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceIndex);
        dest.writeParcelable(device, flags);
        dest.writeString(state.name());
        dest.writeString(label);
        dest.writeLong(connectStartTime);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<BleDeviceInfo> CREATOR = new Creator<BleDeviceInfo>() {
        @Override
        public BleDeviceInfo createFromParcel(Parcel in) {
            return new BleDeviceInfo(in);
        }

        @Override
        public BleDeviceInfo[] newArray(int size) {
            return new BleDeviceInfo[size];
        }
    };

    /**
     * On adapter off, marks the device disconnected, reports BLUETOOTH_UNAVAILABLE and closes the
     * client; the other events are ignored.
     */
    private final AdapterStateListener monitorListener = new AdapterStateListener() {
        @Override
        public void onBluetoothOn() { }
        @Override
        public void onBluetoothOff() {
            state = ConnectionState.DISCONNECTED;
            listener.onError(GattErrorType.BLUETOOTH_UNAVAILABLE);
            closeGatt();
        }
        @Override
        public void onLocationOn() { }
        @Override
        public void onLocationOff() { }
    };
}
