/*
 * Runs BLE scans, turns each device found into a tool-status object, reports the tool's usage and
 * location through ReportApi, and pushes it to callers through a BehaviorSubject. Each scan call
 * creates a new subject and sets a listener bound to that subject on the scanner returned by
 * getInstance. PR5X and DD150 tools are cached under a "model-serial" key so that getDevice can
 * return them without scanning. A handler task started in the constructor purges stale cache
 * entries every minute. Adapter-monitor callbacks are relayed to the one registered
 * DeviceListener.
 */
package com.landalia.mobile.tool_id_new.common.device;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.landalia.ble.state.AdapterStateListener;
import com.landalia.ble.state.AdapterStateMonitor;
import com.landalia.device.connection.ConnectionState;
import com.landalia.device.connection.Device;
import com.landalia.ble.scan.BaseScanner;
import com.landalia.ble.scan.BleScanner;
import com.landalia.ble.scan.ScanListener;
import com.landalia.ble.scan.ScanStatus;
import com.landalia.ble.scan.ScanStopReason;
import com.landalia.ble.scan.SimulatedScanner;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.InvalidToolDataException;
import com.landalia.mobile.tool_id_new.common.error.ScanStoppedException;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.service.location.LocationHelper;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class DeviceManagerImpl implements AdapterStateListener, DeviceManager {

    /**
     * Public flag read only by createScanner: true selects SimulatedScanner and false selects
     * BleScanner.
     */
    public boolean scanning = false;

    private BaseScanner bleScanner;

    private AdapterStateMonitor adapterManager;

    private ReportApi reportApi;

    private Subject<AbstractToolStatus> deviceSubject;

    /**
     * Most recent location from LocationHelper. Once it is set, found tools report it at once
     * instead of waiting for a fresh lookup.
     */
    private Location lastLocation;

    private MaterialCatalog materialCatalog;

    private DeviceListener listener;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the manager must be
     * built on a thread that has one. The cleanup task runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Cache keyed by "model-serial" (model 123 with serial ABC gives "123-ABC"). It is filled only
     * for PR5X and DD150 tools and read by getDevice.
     */
    private Map<String, AbstractToolStatus> devicesByAddress = new HashMap<>();

    // Periodically drops cached tools that are stale and neither connected nor connecting
    private Runnable cleanupTask = new Runnable() {
        @Override
        public void run() {
            // Removal goes through the iterator so entries can be dropped during the loop without
            // a ConcurrentModificationException.
            Iterator<Map.Entry<String, AbstractToolStatus>> tools = devicesByAddress.entrySet().iterator();
            while (tools.hasNext()) {
                // A tool whose createdAt is 70000 ms old and whose state is neither CONNECTED nor
                // CONNECTING is dropped. getDevice resets createdAt, so a tool fetched recently
                // survives at least another minute.
                AbstractToolStatus tool = tools.next().getValue();
                // 60 sec timeout
                if (System.currentTimeMillis() - tool.getCreatedAt().getTime() > 60000 &&
                        !tool.getRawStatus().getState().equals(ConnectionState.CONNECTED) &&
                        !tool.getRawStatus().getState().equals(ConnectionState.CONNECTING)) {
                    // Listeners on the raw status are cleared before the entry leaves the cache.
                    tool.getRawStatus().clearListeners();
                    tools.remove();
                }
            }
            // The task re-posts itself, so the purge repeats every 60 s.
            handler.postDelayed(this, 60 * 1000);
        }
    };

    public DeviceManagerImpl(AdapterStateMonitor adapterManager,
                             ReportApi reportApi,
                             MaterialCatalog materialCatalog) {
        // All three collaborators are required; a null one throws before the cleanup timer is
        // scheduled.
        if (adapterManager == null || reportApi == null || materialCatalog == null) {
            throw new IllegalArgumentException();
        }
        this.adapterManager = adapterManager;
        this.reportApi = reportApi;
        this.materialCatalog = materialCatalog;
        handler.postDelayed(cleanupTask, 60 * 1000);
    }

    /**
     * Returns the monitor's LE-support result. isLocationEnabled returns the monitor's
     * Bluetooth-enabled state, and isConnected returns its location-enabled state.
     */
    @Override
    public boolean isBluetoothEnabled() {
        return adapterManager.isLeSupported();
    }

    @Override
    public boolean isLocationEnabled() {
        return adapterManager.isBluetoothEnabled();
    }

    @Override
    public void enableBluetooth(Activity activity) {
        // Throws NullPointerException on a null activity before the monitor is asked to request
        // enabling.
        Objects.requireNonNull(activity);
        adapterManager.requestBluetoothEnable(activity, 6666);
    }

    @Override
    public Observable<AbstractToolStatus> scanDevices(Context context) {
        // An empty id with scanForSingle set to false, so every valid device found is emitted.
        return scanDevices(context, false, "");
    }

    @Override
    public Observable<AbstractToolStatus> getDevice(Context context, String deviceId) {
        // A cache hit refreshes createdAt, which keeps the tool past the next purge, and emits the
        // tool at once without scanning. A miss starts a targeted scan for the same id.
        AbstractToolStatus device = devicesByAddress.get(deviceId);
        if (device != null) {
            device.setCreatedAt(new Date());
            return Observable.just(device);
        }
        return scanDevices(context, true, deviceId);
    }

    private Observable<AbstractToolStatus> scanDevices(Context context, boolean scanForSingle, String deviceId) {
        if (context == null) {
            // A null context yields an error stream and no scan starts.
            return Observable.error(new ScanStoppedException());
        }
        // A new BehaviorSubject is created for each call, and it replays the latest tool to a
        // subscriber that arrives after the emission.
        deviceSubject = io.reactivex.subjects.BehaviorSubject.create();
        bleScanner = createScanner(context, deviceSubject, scanForSingle, deviceId);
        // If the scanner is already scanning, no new scan starts and the subject is returned as
        // is, relying on the listener just set. Otherwise a targeted scan gets 30 and an open scan
        // gets 3600, and any status other than SUCCESS returns an error stream.
        if (!bleScanner.isScanning()) {
            int scanTime = scanForSingle ? 30 : 3600;
            if (!bleScanner.startScan(context, scanTime).equals(ScanStatus.SUCCESS))
                return Observable.error(new ScanStoppedException());
        }
        return deviceSubject;
    }

    private BaseScanner createScanner(Context context, Subject<AbstractToolStatus> subject, boolean scanForSingle, String deviceId) {
        if (scanning) {
            // The simulated path skips loading the resource repository.
            SimulatedScanner scanner = SimulatedScanner.getInstance();
            scanner.setListener(createScanListener(context, subject, scanForSingle, deviceId));
            return scanner;
        }
        BleScanner scanner = BleScanner.getInstance();
        scanner.setListener(createScanListener(context, subject, scanForSingle, deviceId));
        try {
            // The resource XML is loaded from assets on every real scan. A failure is only logged,
            // and the scanner is still returned.
            scanner.loadRepository(context.getAssets().open("ble_sdk/hdm_resources.xml"));
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }
        return scanner;
    }

    private ScanListener createScanListener(Context context, Subject<AbstractToolStatus> subject, boolean scanForSingle, String deviceId) {
        return new ScanListener() {

            @Override
            public void onScanStarted() {
                // Caches the last known location so that later onDeviceFound calls can report it
                // without another lookup.
                LocationHelper.getLastLocation(context, location -> updateLocation(location));
            }

            /**
             * called for all discovered tools
             */
            @Override
            public void onDeviceFound(Device device) {
                // A getModified value of 0 passes this check, but DeviceFactory then throws and
                // the catch below drops the device.
                if (device == null
                        || device.getSettings() == null
                        || !StringUtils.isNotBlank(device.getSettings().getText())
                        || !(device.getSettings().getModified() >= 0)) {
                    return;
                }
                AbstractToolStatus tool;
                try {
                    String modelNumber = String.valueOf(device.getSettings().getModified());
                    String serialNumber = device.getSettings().getText();
                    // A null catalog result makes createDevice throw before the equals calls below
                    // run, and the catch drops the device.
                    String deviceTypeString = resolveDeviceType(modelNumber);
                    tool = DeviceFactory.createDevice(device, deviceTypeString);
                    if (deviceTypeString.equals("PR5X") || deviceTypeString.equals("DD150")) {
                        // cached under "model-serial" so getDevice() can return them directly
                        devicesByAddress.put(modelNumber + "-" + serialNumber, tool);
                    }
                    // With a cached location the report goes out now. Otherwise a one-off lookup
                    // reports the location when it arrives, and a null result sends no report.
                    if (lastLocation != null) {
                        reportApi.reportLocation(lastLocation, tool.getToolId());
                    } else {
                        LocationHelper.getLastLocation(context, location -> updateLocation(tool, location));
                    }
                    // Usage is reported for every valid tool before the single-target filter, so a
                    // targeted scan still reports tools it does not emit.
                    reportApi.reportUsage(tool);
                } catch (InvalidToolDataException | IllegalArgumentException e) {
                    timber.log.Timber.d(e.toString());
                    return;
                }
                // check if one target was given
                if (scanForSingle && !matchesDevice(tool, deviceId)) {
                    return;
                }
                // The subject keeps the tool for a subscriber that is still on its way (callers
                // subscribe on an io thread): the scan reports each address only once.
                if (subject != null) {
                    subject.onNext(tool);
                }
            }

            private void updateLocation(Location location) {
                lastLocation = location;
            }

            // Runs only when no location was cached at discovery. It stores a non-null result and
            // reports it for that tool.
            private void updateLocation(AbstractToolStatus device, Location location) {
                if (location != null) {
                    lastLocation = location;
                    reportApi.reportLocation(lastLocation, device.getToolId());
                }
            }

            @Override
            public void onScanStopped(ScanStopReason reason) {
                // The error goes only to a subject that has observers; otherwise the stop is
                // silent and the subject stays open. After onError the subject is terminated, so
                // later onNext calls are ignored.
                if (subject != null && subject.hasObservers()) {
                    subject.onError(new ScanStoppedException(reason));
                }
            }
        };
    }

    /**
     * Rebuilds the "model-serial" key from the tool's settings, trims both parts, and compares the
     * result exactly with the requested id. A null tool, raw status, settings or id never matches.
     * For getModified 123 and text " ABC ", the key is "123-ABC".
     */
    private boolean matchesDevice(AbstractToolStatus tool, String related) {
        if (tool == null || tool.getRawStatus() == null || tool.getRawStatus().getSettings() == null || related == null) {
            return false;
        }
        return (String.valueOf(tool.getRawStatus().getSettings().getModified()).trim() +
                "-" +
                String.valueOf(tool.getRawStatus().getSettings().getText()).trim())
                .equals(related);
    }

    @Override
    public void release() {
        // Stops and drops the scanner and forgets the subject. The subject is not completed here,
        // so its subscribers get no terminal event from this call.
        if (bleScanner != null) {
            bleScanner.stopScan();
            bleScanner = null;
        }
        deviceSubject = null;
    }

    @Override
    public String resolveDeviceType(String deviceTypeCode) {
        return materialCatalog.findModel(deviceTypeCode);
    }

    @Override
    public int getDeviceIcon(String toolModel) {
        // Returns 0 for a blank model code, a blank catalog result or a name outside the switch.
        // For example, DX460 resolves in the catalog but has no icon case.
        if (!StringUtils.isNotBlank(toolModel)) {
            return 0;
        }
        String deviceTypeString = resolveDeviceType(toolModel);
        if (!StringUtils.isNotBlank(deviceTypeString)) {
            return 0;
        }
        switch (deviceTypeString) {
            case "DD150":
                return R.drawable.picto_dd150_ble;
            case "DX5":
                return R.drawable.picto_dx_ble;
            case "BX3":
            case "BX3BT":
                return R.drawable.illustration_bx_ble;
            case "DX9":
                return R.drawable.picto_dx9_ble;
            case "PR5X":
                return R.drawable.picto_pr;
        }
        return 0;
    }

    @Override
    public void addListener(DeviceListener listener) {
        // A null listener throws IllegalArgumentException. Otherwise this manager registers with
        // the adapter monitor so that the callbacks below reach the listener.
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        this.listener = listener;
        adapterManager.setListener(this);
    }

    @Override
    public void removeListener() {
        // Unregisters from the monitor only when a listener was set.
        if (listener != null) {
            this.listener = null;
            adapterManager.setListener(null);
        }
    }

    @Override
    public boolean isConnected() {
        return adapterManager.isLocationEnabled();
    }

    @Override
    public void stopScanning() {
        // Delegates to the monitor's openLocationSettings; the scanner keeps running, and
        // release() is what calls stopScan.
        adapterManager.openLocationSettings();
    }

    /**
     * The callbacks are relayed as follows: Bluetooth on goes to onDeviceConnected, Bluetooth off
     * to onDeviceDisconnected, location on to onDeviceError, and location off to onDeviceUpdated.
     * Each callback does nothing when no listener is set.
     */
    @Override
    public void onBluetoothOn() {
        if (listener != null)
            listener.onDeviceConnected();
    }

    @Override
    public void onBluetoothOff() {
        if (listener != null)
            listener.onDeviceDisconnected();
    }

    @Override
    public void onLocationOn() {
        if (listener != null)
            listener.onDeviceError();
    }

    @Override
    public void onLocationOff() {
        if (listener != null)
            listener.onDeviceUpdated();
    }
}
