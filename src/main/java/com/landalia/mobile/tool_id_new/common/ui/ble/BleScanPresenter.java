/*
 * Drives BLE work for the view through a DeviceManager: start registers this object as listener,
 * connect finds one device by serial and code, and scan streams nearby devices. Both connect and
 * scan use RxJava observables that retry on scan timeouts. Results reach the BleCallback as
 * integer state codes, found devices and error codes. The manager's listener events map to further
 * state codes and to prompts for location settings or Bluetooth; stop disposes the scan
 * subscription and removes the listener, and updateView releases the manager.
 */
package com.landalia.mobile.tool_id_new.common.ui.ble;

import android.app.Activity;
import android.os.SystemClock;

import com.landalia.ble.scan.ScanStopReason;
import com.landalia.mobile.tool_id_new.common.error.ScanStoppedException;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;
import com.landalia.mobile.tool_id_new.common.service.location.LocationHelper;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

/**
 * Presenter that scans for nearby BLE devices or connects to a known one through the {@link DeviceManager}
 * and reports state, found devices and errors to a {@link BleCallback}.
 **/



public class BleScanPresenter implements DeviceManager.DeviceListener, BleContract.Presenter {

    /* Time of the last handled call, used to ignore repeated calls within a second */
    private long lastConnectTime = 0;
    /* Time of the last handled call, used to ignore repeated calls within a second */
    private long lastScanTime = 0;

    /**
     * Receives every state code, device and error; the constructor rejects null for it and for the
     * other three dependencies.
     */
    private BleCallback listener;
    private BleContract.ContextProvider view;

   private DeviceManager bleManager;

   private LocationHelper permissionHelper;

   /**
    * Only the scan subscription is kept; stop disposes it when set.
    */
   private io.reactivex.disposables.Disposable scanSubscription;

    public BleScanPresenter(
            BleContract.ContextProvider viewProvider,
            BleCallback callback,
            DeviceManager manager,
            LocationHelper locationHelper) {

        if (viewProvider == null
                || callback == null
                || manager == null
                || locationHelper == null) {
            throw new IllegalArgumentException();
        }

        this.view = viewProvider;
        this.listener = callback;
        this.bleManager = manager;
        this.permissionHelper = locationHelper;

    }

    @Override
    public void start() {

        bleManager.addListener(this);

    }





    /**
     * Location is checked before the connection, so with both missing the result is 1; isNotReady
     * is true exactly when this is not 0.
     */
    public int getBleStatus() {
        if (!bleManager.isLocationEnabled()) {
            return 1;
        }

        if (!bleManager.isConnected()) {
            return 3;
        }

        return 0;
    }

    @Override
    public boolean isSupported(String serialNumber) {
        // True only when Bluetooth is enabled and the resolved type is anything other than
        // "UNSUPPORTED".
        return bleManager.isBluetoothEnabled() &&  !"UNSUPPORTED".equals(lookup(serialNumber));
    }

    @Override
    public String lookup(String serialNumber) {
        return bleManager.resolveDeviceType(serialNumber);
    }

    /**
     * Connects to the device identified by serial and activation code and reports it once found.
     *
     * @param serial The device serial
     * @param activation The BLE Unlock Code
     */
    @Override
    public void connect(String serial, String activation) {

        // Both arguments must be non-blank, otherwise IllegalArgumentException is thrown before
        // any state is reported.
        if (!StringUtils.isNotBlank(serial) || !StringUtils.isNotBlank(activation)) {
            throw new IllegalArgumentException();
        }

        /* Not ready: report the current state instead of connecting */
        if (isNotReady()) {
            listener.onBleState(getBleStatus());
            return;
        }

        // The key joins serial and code with a hyphen, so "1234" and "AB" give "1234-AB"; the
        // application context is passed.
        Observable appearTimer = bleManager.getDevice(view.getViewContext().getApplicationContext(), serial + "-" + activation);

        // With no observable, error 13 is reported and nothing is subscribed.
        if (appearTimer == null) {
            listener.onError(13);
            return;
        }

        // retryWhen resubscribes to the device observable each time connectWithRetry emits, and
        // ends with whatever error it passes on.
        appearTimer.retryWhen((io.reactivex.functions.Function<Observable, ObservableSource>) status -> connectWithRetry(status))

                .subscribe(new io.reactivex.observers.DisposableObserver<AbstractToolStatus>() {


                    @Override
                    public void onNext(AbstractToolStatus status) {
                        timber.log.Timber.d("Specific Ble device found: " + status.getToolId());


                        // A ToolBxStatus with any nonzero active-error value reports 7, and every
                        // other status 6; the state is always sent before the device.
                        if (status instanceof ToolBxStatus) {

                            ToolBxStatus attributes = (ToolBxStatus) status;

                            if (attributes.getActiveErrors() != 0L) {

                                listener.onBleState(7);
                            } else {
                                listener.onBleState(6);
                            }
                        } else {
                            listener.onBleState(6);
                        }


                        listener.onDevice(status);
                        // After each found device the manager is released through updateView.
                        updateView();
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable);
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }


    /**
     * Errors are paired in order with attempts 1, 2 and 3. For example, a timeout on attempt 1
     * reports state 5 and retries after 1 s, while a non-timeout error on any attempt ends the
     * stream at once.
     */
    private ObservableSource connectWithRetry(Observable attributesObservable) {
        // Two failures are handled; the third is passed on, so the subscriber's handleError runs.
        return attributesObservable.zipWith(Observable.range(1, 3), (io.reactivex.functions.BiFunction<Throwable, Integer, ObservableSource>) (throwable, attempt) -> attempt < 3 ? connectErrorHandler(throwable) : Observable.error(throwable))
                .flatMap((io.reactivex.functions.Function<ObservableSource, ObservableSource>) retry -> retry);
    }

    private ObservableSource connectErrorHandler(Throwable throwable) {

        // Only a ScanStopReason.TIMEOUT stop counts; the delayed empty item just triggers the
        // resubscription, and its value is unused.
        if (isTimeout(throwable)) {
            listener.onBleState(5);
            return Observable.just("").delay(1L, TimeUnit.SECONDS);
        }

        return Observable.error(throwable);
    }


    /**
     * Equivalent to getBleStatus() != 0.
     */
    private boolean isNotReady() {
        return !bleManager.isLocationEnabled() || !bleManager.isConnected();


    }

    @Override
    public void scan() {

        // The state is reported even when not ready, so the view learns why no scan starts.
        listener.onBleState(getBleStatus());
        /* Scan only if the preconditions are fulfilled */
        if (isNotReady()) {
            return;
        }

        /* begin scanning and send back status */
        Observable appearTimer = bleManager.scanDevices(view.getViewContext().getApplicationContext());



        if (appearTimer == null) {
            listener.onError(13);
            return;
        }

        timber.log.Timber.d("Ble Scan Started for Nearby device ...");

        // subscribeWith returns the observer, which is kept so stop can dispose the scan.
        scanSubscription = (io.reactivex.disposables.Disposable) appearTimer.retryWhen((io.reactivex.functions.Function<Observable, ObservableSource>) bleAttributes -> scanWithRetry(bleAttributes))
                .subscribeWith(new io.reactivex.observers.DisposableObserver<AbstractToolStatus>() {


                    @Override
                    public void onNext(AbstractToolStatus status) {
                        timber.log.Timber.d("Ble device found: " + status.getToolId());
                        listener.onDevice(status);
                    }




                    @Override
                    public void onError(Throwable throwable) {
                       handleError(throwable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike connect, timeouts here retry without limit and without a state report, each after 1
     * s; any other error ends the scan.
     */
    private ObservableSource scanWithRetry(Observable o) {
        return o.flatMap((io.reactivex.functions.Function<Throwable, ObservableSource>) throwable -> scanErrorHandler(throwable));
    }

    private ObservableSource scanErrorHandler(Throwable throwable) {
        if (isTimeout(throwable)) {
            return Observable.just("").delay(1L, TimeUnit.SECONDS);
        }
        return Observable.error(throwable);
    }


    /**
     * A user-requested stop ends silently, with no error or state. Any other scan stop gives error
     * 12 and any other throwable error 15; both then report state 5 and release the manager.
     */
    private void handleError(Throwable throwable) {
        timber.log.Timber.d(throwable);
        if (throwable instanceof ScanStoppedException) {
            ScanStopReason reason = ((ScanStoppedException) throwable).getScanResult();

            if (ScanStopReason.USER_STOPPED.equals(reason)) {
                return;
            }

            listener.onError(12);

        } else {
            listener.onError(15);
        }

        listener.onBleState(5);

        updateView();
    }

    /**
     * A ScanStoppedException with a null reason, or any other throwable, is not a timeout.
     */
    private boolean isTimeout(Throwable throwable) {
        timber.log.Timber.d(throwable.toString());
        if (throwable instanceof ScanStoppedException) {
            ScanStopReason scanResult = ((ScanStoppedException) throwable).getScanResult();
            return scanResult != null && scanResult.equals(ScanStopReason.TIMEOUT);
        }
        return false;
    }


    @Override
    public void onDeviceConnected() {
        // Reports 2 first, then re-runs every precondition check, which ends in 0, 1 or 3.
        listener.onBleState(2);
        checkState();
    }

    @Override
    public void onDeviceDisconnected() {
        listener.onBleState(1);
        // The view context must be an Activity for this cast.
        bleManager.enableBluetooth((Activity) view.getViewContext());
    }

    @Override
    public void onDeviceError() {
        // Events within 1000 ms of the last handled one are dropped, and dropped events don't move
        // the window: handled at 5000 ms, dropped at 5600, handled at 6100.
        if (SystemClock.elapsedRealtime() - lastConnectTime < 1000) {
            return;
        }

        lastConnectTime = SystemClock.elapsedRealtime();
        listener.onBleState(4);
        checkState();
    }

    @Override
    public void onDeviceUpdated() {
        // Uses its own window, separate from onDeviceError's, so the two events don't suppress
        // each other.
        if (SystemClock.elapsedRealtime() - lastScanTime < 1000) {
            return;
        }
        lastScanTime = SystemClock.elapsedRealtime();
        listener.onBleState(3);

        permissionHelper.requestLocationSettings(view.getViewContext());


    }

    /*
    Reports the current state and asks the user to fix the first missing precondition
     */


    @Override
    public void checkState() {
        // Connection is checked before location, the reverse of getBleStatus, so with both missing
        // this reports 3 and asks for location settings, where getBleStatus would give 1.
        if (!bleManager.isConnected()) {
            listener.onBleState(3);

            permissionHelper.requestLocationSettings(view.getViewContext());
        } else if (!bleManager.isLocationEnabled()) {
            listener.onBleState(1);

            bleManager.enableBluetooth((Activity) view.getViewContext());
        } else {


            listener.onBleState(0);
        }
    }

    @Override
    public void updateView() {
        bleManager.release();
    }

    @Override
    public void stop() {
        // The null check covers a stop with no earlier scan.
        if (scanSubscription != null) {
            scanSubscription.dispose();
        }
        bleManager.removeListener();
    }
}
