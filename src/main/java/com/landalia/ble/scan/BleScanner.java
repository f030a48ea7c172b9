/*
 * Runs an Android BLE low-power scan for BaseScanner and turns each recognized advertisement into
 * a Device. Every result is parsed by ResourceParser, and only the first recognized advertisement
 * from each address in a session reaches BaseScanner.onDeviceFound, which forwards it to the
 * client. BaseScanner.startScan calls startScanning only after its own checks pass, and
 * stopScanning runs on user stop, on timeout, on scan failure and when the adapter monitor reports
 * Bluetooth or Location turned off. stopScanning uses the monitor and scanner that a previous
 * startScanning set up.
 */
package com.landalia.ble.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.util.Log;

import com.landalia.ble.channel.CharacteristicUuids;
import com.landalia.ble.channel.CommandSender;
import com.landalia.ble.channel.GattChannel;
import com.landalia.device.connection.Device;
import com.landalia.connection.gatt.BleDeviceInfo;
import com.landalia.ble.state.AdapterStateListener;
import com.landalia.ble.state.AdapterStateMonitor;
import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.protocol.resource.ResourceParser;
import com.landalia.resource.key.Family;
import com.landalia.resource.key.ResourceKey;

import java.util.UUID;

/**
 * Search for BLE devices in proximity. Discovered tools and assets are reported via the ScanListener.
 * This scanner checks the existence of Bluetooth and Location services.
 * Scanning will stop automatically, when Bluetooth or Location services are disabled.  <br>
 */
public class BleScanner extends BaseScanner{
    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG = "a";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static BleScanner instance;

    // primary service/characteristic UUIDs
    private static final UUID SCAN_SERVICE_UUID = UUID.fromString("00020000-0000-0000-030C-4E785D6BF089");
    private static final UUID SCAN_CHAR_UUID = UUID.fromString("00020001-0000-0000-030C-4E785D6BF089");

    // notification characteristics
    private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
    private static final UUID NOTIFY_CHAR_UUID = UUID.fromString("00020002-0000-0000-030C-4E785D6BF089");

    // service/characteristic UUIDs used for BX devices
    private static final UUID CONFIG_SERVICE_UUID = UUID.fromString("70010000-0000-0000-030C-4E785D6BF089");
    private static final UUID CONFIG_CHAR_UUID = UUID.fromString("70010001-0000-0000-030C-4E785D6BF089");

    // GATT characteristics grouped by device types.
    private static final CharacteristicUuids DEFAULT_FILTER = new CharacteristicUuids(
            SCAN_SERVICE_UUID, SCAN_CHAR_UUID, CCCD_UUID, NOTIFY_CHAR_UUID);

    /**
     * Used only for Family.BX keys; it has no descriptor or notification characteristic, so both
     * are passed as null.
     */
    private static final CharacteristicUuids ALTERNATE_FILTER = new CharacteristicUuids(
            CONFIG_SERVICE_UUID, CONFIG_CHAR_UUID, null, null);

    /**
     * Obtained once by getLeScanner and reused for every later session.
     */
    private BluetoothLeScanner leScanner;
    /**
     * Built on the first startScanning call with that call's context and reused afterwards.
     */
    private AdapterStateMonitor availabilityChecker;

    private BleScanner() {
    }

    /**
     * Makes the protected base method public so clients can register a listener before calling
     * startScan.
     */
    @Override
    public void setListener(ScanListener listener) {
        super.setListener(listener);
    }

	/**
     * Returns the only existing instance of the BleScanner class.
     * @return {@link BleScanner} singleton instance
     */
    public static synchronized BleScanner getInstance() {
        // getInstance is synchronized, so two threads calling it first at the same time still
        // share one instance.
        if (instance == null) {
            instance = new BleScanner();
        }
        return instance;
    }

    /**
     * Attached to the monitor only after every startScanning check passes, and detached again in
     * stopScanning, so adapter events stop only a scan that is running.
     */
    private final AdapterStateListener availabilityListener = new AdapterStateListener() {

        /**
         * Stops the running scan if Bluetooth adapter is disabled and notify the client
         */
        @Override public void onBluetoothOff() {
            Log.i(TAG, "BluetoothAvailabilityListener.onDisabled()");
            // stopScanning halts the radio and detaches this listener, then onScanStopped clears
            // the scanning flag, cancels the pending timeout and tells the client why the scan
            // ended.
            stopScanning();
            onScanStopped(ScanStopReason.BLUETOOTH_WAS_DISABLED);
        }

        /**
         * Stops the running scan if Location services is disabled and notify the client
         */
        @Override public void onLocationOff() {
            Log.i(TAG, "BluetoothAvailabilityListener.onLocationDisabled()");
            stopScanning();
            onScanStopped(ScanStopReason.LOCATION_SERVICES_WAS_DISABLED);
        }

        // Turning Bluetooth or Location back on is only logged and does not restart a scan.
        @Override
        public void onBluetoothOn() {
            Log.i(TAG, "BluetoothAvailabilityListener.onEnabled()");
        }

        @Override
        public void onLocationOn() {
            Log.i(TAG, "BluetoothAvailabilityListener.onLocationEnabled()");
        }
    };

    private ResourceParser advertisementParser = new ResourceParser();

    private ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            // Results that lack a scan record or device are dropped silently.
            ScanRecord scanRecord = result.getScanRecord();
            BluetoothDevice bluetoothDevice = result.getDevice();

            if (scanRecord == null || bluetoothDevice == null) {
                Log.i(TAG, "ScanCallBack.onScanResult(): scanRecord == null || bluetoothDevice == null");
                return;
            }

            String hardwareAddress = bluetoothDevice.getAddress();

            // isDiscovered checks the address set that BaseScanner fills in onDeviceFound and
            // resets on each successful start, so one device advertising three times yields one
            // report per session.
            if (hardwareAddress == null || isDiscovered(hardwareAddress)) {
                Log.i(TAG, "ScanCallBack.onScanResult(): hardwareAddress == null || isDiscoveredAlready()");
                return;
            }

            byte[] data = scanRecord.getBytes();

            // The parser returns null for advertisements it does not recognize. Those are only
            // logged as hex and their address is not recorded, so a later, recognized packet from
            // the same device is still reported.
            ResourceKey searchKey = advertisementParser.parse(data);

            if (searchKey != null) {
                Device device = buildScanResult(result, bluetoothDevice, searchKey);
                Log.i(TAG, "ScanCallBack.onScanResult(): "
                        + device.getSettings().getFamily()
                        + "; FFE: "
                        + device.getSettings().getModified()
                        + " hardwareAddress == null || isDiscoveredAlready()");

                // Records the address and notifies the listener; if no listener is set, the base
                // class stops the scan instead.
                onDeviceFound(hardwareAddress, device);
            } else {
                Log.i(TAG, "ScanCallBack.onScanResult(): NOT SUPPORTED: " + ByteFormatter.toHexString(data));
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.i(TAG, "ScanCallBack.onScanFailed() -> errorCode: " + errorCode);
            super.onScanFailed(errorCode);
            // A platform scan failure ends the session the same way as a user stop, but reports
            // INTERNAL_ERROR.
            stopScanning();
            onScanStopped(ScanStopReason.INTERNAL_ERROR);
        }

    };

    @Override
    ScanStatus startScanning(Context context) {
        // The context only matters on the first call, because the monitor is reused afterwards.
        if (availabilityChecker == null) {
            availabilityChecker = new AdapterStateMonitor(context);
        }
        // Checks run in this order: LE support, then Bluetooth enabled with a scanner available,
        // then Location. The first failure returns its status before any listener is attached or
        // any scan is started.
        if (!availabilityChecker.isLeSupported()) {
            Log.i(TAG, "BleScanner.startScan() -> Error: BLUETOOTH_LE_FEATURE_NOT_AVAILABLE");
            return ScanStatus.BLUETOOTH_LE_FEATURE_NOT_AVAILABLE;
        }
        leScanner = getLeScanner(context);
        if (!availabilityChecker.isBluetoothEnabled() || leScanner == null) {
            Log.i(TAG, "BleScanner.startScan() -> Error: BLUETOOTH_UNAVAILABLE");
            return ScanStatus.BLUETOOTH_UNAVAILABLE;
        }
        if (!availabilityChecker.isLocationEnabled()) {
            Log.i(TAG, "BleScanner.startScan() -> Error: LOCATION_SERVICES_UNAVAILABLE");
            return ScanStatus.LOCATION_SERVICES_UNAVAILABLE;
        }

        availabilityChecker.setListener(availabilityListener);

        // A null filter list passes every nearby advertisement to scanCallback, so the parser does
        // all of the device filtering.
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
        leScanner.startScan(null, scanSettings, scanCallback);

        Log.i(TAG, "BleScanner.startScan() -> SUCCESS");

        return ScanStatus.SUCCESS;
    }

    /**
     * Stop the scanning process.
     */
    @Override
    ScanStatus stopScanning() {

        // Detaching first keeps adapter-state events from stopping the scan a second time while it
        // is being torn down.
        availabilityChecker.setListener(null);

        try {

            // Android throws IllegalStateException here when the adapter is off. It is logged and
            // SUCCESS is still returned, so the caller goes on to report the stop.
            leScanner.stopScan(scanCallback);

        } catch (IllegalStateException e) {
            Log.i(TAG, "BleScanner.stopScan() -> BT Adapter is not turned ON");
            // fall through
        }
        Log.i(TAG, "BleScanner.stopScan() -> SUCCESS");

        return ScanStatus.SUCCESS;
    }

    private Device buildScanResult(ScanResult result, BluetoothDevice bluetoothDevice, ResourceKey searchKey) {

        // The name advertised in the scan record is preferred, and the device's own name is used
        // only when the record has none.
        String deviceName = result.getScanRecord().getDeviceName();
        String friendlyName = (deviceName == null) ? bluetoothDevice.getName() : deviceName;

        BleDeviceInfo bleDeviceInfo = new BleDeviceInfo(bluetoothDevice, result.getRssi(), friendlyName);

        // BX devices get the configuration-service UUIDs and every other family gets the default
        // set with notifications.
        CharacteristicUuids filter = Family.BX != searchKey.getFamily() ? DEFAULT_FILTER : ALTERNATE_FILTER;

        // Builds the chain the returned Device uses for commands: BleDeviceInfo, then a
        // GattChannel with the chosen UUIDs, then a CommandSender.
        GattChannel gattChannel = new GattChannel(bleDeviceInfo, filter);

        CommandSender commandSender = new CommandSender(gattChannel);

        return new Device(searchKey, bleDeviceInfo, commandSender);
    }

    /**
     * Gets the current bluetooth scanner, or creates a new one if none
     * exists.
     *
     * @return The BluetoothLeScanner for performing scanning
     */
    private BluetoothLeScanner getLeScanner(Context context) {
        // A null result here, when the Bluetooth service is unavailable, makes startScanning
        // return BLUETOOTH_UNAVAILABLE.
        if (leScanner == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) context
                    .getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                leScanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
            }
        }
        return leScanner;
    }
}
