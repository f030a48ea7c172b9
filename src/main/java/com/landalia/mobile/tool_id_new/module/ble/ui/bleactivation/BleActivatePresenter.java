/*
 * Runs the tool activation lookup for the screen. activate checks the serial and material numbers,
 * asks the device manager for an observable of tool status keyed by both, and reports the first
 * status or an error to the view on the main thread. checkBluetooth chooses the first step.
 * onDataFailed disposes the running lookup and releases the device manager; it runs after a
 * successful status and whenever the screen stops.
 */
package com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation;

import android.app.Activity;

import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.Observable;

public class BleActivatePresenter implements BleActivatePresenterContract {

    private BleActivateContract.BleActivateView view;
    private DeviceManager deviceManager;
    /**
     * Set on the first non-null status and never cleared in this class; after that, any error
     * leads to the Bluetooth step instead of a retry.
     */
    private boolean activationStarted = false;
    private io.reactivex.disposables.Disposable activation;

    public BleActivatePresenter(BleActivateContract.BleActivateView view, DeviceManager deviceManager) {
        if (view == null || deviceManager == null) {
            throw new IllegalArgumentException();
        }
        this.view = view;
        this.deviceManager = deviceManager;
    }

    /**
     * Activating Ble device/tool
     */
    public void activate(String serialNumber, String materialNumber) {
        // Error numbers 1 to 4 under category 21 go to the view, but the activity shown acts only
        // on number 5.
        if (!StringUtils.isNotBlank(serialNumber)) {
            view.showError(21,1);
            return;
        } else if (!StringUtils.isNotBlank(materialNumber)) {
            view.showError(21,2);
            return;
        }

        // The device key joins both numbers with a dash; for example, material A and serial B give
        // A-B.
        Observable<AbstractToolStatus> status = deviceManager.getDevice(view.getContext().getApplicationContext(), materialNumber + "-" + serialNumber);

        if(status == null){
            view.showError(21,3);
            return;
        }
       // The lookup runs on the io scheduler and its callbacks run on the main thread, so the view
       // can be updated directly from them.
       activation = status.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver(){

                   @Override
                   public void onNext(Object abstractToolStatus) {
                       handleStatus((AbstractToolStatus) abstractToolStatus);
                   }

                    public void handleStatus(AbstractToolStatus toolStatus) {
                        if (toolStatus == null) {
                            view.showError(21,4);
                        } else {
                            activationStarted = true;
                            view.onToolActivated(toolStatus);
                            // Calling the presenter's onDataFailed here disposes this subscription
                            // and releases the device manager, so later statuses do not reach the
                            // view.
                            onDataFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        timber.log.Timber.d(error);
                        // With location off, or after an earlier success, an error asks for
                        // Bluetooth and returns the screen to its instructions. Otherwise error 5
                        // makes the activity call activate again.
                        if (!deviceManager.isLocationEnabled() || activationStarted) {
                            deviceManager.enableBluetooth((Activity) view.getContext());
                            view.onStepRequested(19);
                        } else {
                            view.showError(21,5);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Checks if location is enabled, otherwise requests Bluetooth to be enabled.
     */
    public void checkBluetooth() {
        // With location enabled, step 18 makes the activity start activation; otherwise Bluetooth
        // is requested and step 19 only refreshes the instructions.
        if(deviceManager.isLocationEnabled()) {
            view.onStepRequested(18);
        }else {
            deviceManager.enableBluetooth((Activity) view.getContext());
            view.onStepRequested(19);
        }
    }

    /**
     * Get instruction image resource.
     */
    public int getInstructionImageRes(String materialNumber) {
        if (!StringUtils.isNotBlank(materialNumber)) {
            return 0;
        }
        return deviceManager.getDeviceIcon(materialNumber);
    }

    /**
     * Get tool name.
     */
    public String getToolName(String materialNumber) {
        if (!StringUtils.isNotBlank(materialNumber)) {
            return null;
        }
        return deviceManager.resolveDeviceType(materialNumber);
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {
        // The lookup is dropped with the device manager; the screen starts it again when it
        // starts again.
        if (activation != null) {
            activation.dispose();
        }
        deviceManager.release();
    }
}
