/*
 * Drives the tool usage screen from two sources, the backend and a live Bluetooth scan. loadData
 * checks the login, fetches the tool details, then zips the device settings with the material
 * detail into a ToolUsageInfo for the view. awaitResult registers this presenter with the
 * DeviceManager, shows the cached status and starts a scan whose results pass through
 * setBleDevice; the device callbacks re-enter awaitResult. toolData is written by the detail
 * request and read later by buildUsageResult and setBleDevice. The demo mode methods send one BLE
 * command each through toolLoader and report the outcome through view.showPercentage.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy;

import android.app.Activity;

import com.landalia.ble.scan.ScanStopReason;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.ScanStoppedException;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.error.ToolNotOwnedException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Serves two roles: it receives device events as a DeviceManager listener, and it answers the
 * screen's requests through the ToolUsageView contract, pushing every result back into the view
 * field.
 */
public class ToolUsagePresenter implements DeviceManager.DeviceListener, ToolUsageContract.ToolUsageView {

    /**
     * Used for more than display: getContext feeds the network check, the application context for
     * the scan and the Activity cast in onStateOne.
     */
    private ToolUsageContract.ToolUsageListener view;

    private DeviceManager deviceManager;
    private MaterialRepository dataSource;
    private MaintenanceDataSource usageRepository;
    private ToolInfoService infoRepository;
    private ToolLoader toolLoader;
    private LoginContract session;

    /**
     * May be null; when present it is shown in awaitResult before fresh scan results arrive.
     */
    private AbstractToolStatus cachedTool;
    private String toolId;
    private String toolSerial;
    /**
     * Stays null until the tool detail request emits, which is why setBleDevice falls back to an
     * empty tool type.
     */
    private ToolInfo toolData;
    private Material businessCard;
    /**
     * Device type for toolId, resolved once and passed to both ToolUsageInfo factories.
     */
    private String sessionKey;

    /**
     * Holds only the scan subscriptions from loadToolCache, so pause cancels those; the backend
     * and demo mode subscriptions are not added here.
     */
    private final io.reactivex.disposables.CompositeDisposable scanDisposables = new io.reactivex.disposables.CompositeDisposable();

    public ToolUsagePresenter(ToolUsageContract.ToolUsageListener view, DeviceManager deviceManager,
                              MaintenanceDataSource usageRepository, MaterialRepository dataSource,
                              ToolInfoService infoRepository, LoginContract session, String toolId, String toolSerial, ToolLoader toolLoader, AbstractToolStatus cachedTool) {

        // Every collaborator except cachedTool must be non-null and toolId and toolSerial must be
        // non-blank, otherwise construction fails with an IllegalArgumentException that has no
        // message.
        if (view == null || deviceManager == null || usageRepository == null ||
                dataSource == null || infoRepository == null || session == null || !StringUtils.isNotBlank(toolId) || !StringUtils.isNotBlank(toolSerial) || toolLoader == null) {
            throw new IllegalArgumentException();
        }

        this.cachedTool = cachedTool;

        this.view = view;

        this.deviceManager = deviceManager;
        this.usageRepository = usageRepository;
        this.toolId = toolId;
        this.toolSerial = toolSerial;
        this.dataSource = dataSource;
        this.infoRepository = infoRepository;
        this.session = session;
        this.toolLoader = toolLoader;

        this.sessionKey = deviceManager.resolveDeviceType(toolId);
    }

    @Override
    public void loadData() {
        // When logged out, the error is shown and no request is made.
        if (!session.isLoggedIn()) {
            view.showError(24, 12);
            return;
        }

        Observable<ToolInfo> toolInfo = infoRepository.getToolDetail(toolId, toolSerial);

        // A null observable from getToolDetail ends the call with nothing shown.
        if (toolInfo != null) {
            // The work runs on the io scheduler and results arrive on the main thread, so all view
            // calls happen on the UI thread; the subscription is not kept, so pause does not
            // cancel it.
            toolInfo.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    onToolInfo((ToolInfo) o);
                }

                public void onToolInfo(ToolInfo info) {
                    // toolData must be set before combining, because buildUsageResult reads the
                    // tool type from it.
                    toolData = info;
                    combineAndShowUsage();
                }

                @Override
                public void onError(Throwable e) {
                    // Checks run in order: service errors first, cast to UnauthorizedException to
                    // read their status code, then ToolNotOwnedException, then a missing network,
                    // else the generic code 7.
                    if (NetworkErrors.isServiceError(e)) {
                        view.showError(24, ((UnauthorizedException) e).getStatusCode());
                    } else if (e instanceof ToolNotOwnedException) {
                        view.showError(24, 11);
                    } else if (!DeviceUtils.isNetworkConnected(view.getContext())) {
                        // no network connection
                        view.showError(24, 8);
                    } else {
                        view.showError(24, 7);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private void combineAndShowUsage() {
        // Settings and material detail are requested together; the device type is resolved again
        // here rather than taken from sessionKey.
        Observable<Map<String, String>> toolSettings = usageRepository.getDeviceSettings(toolId, toolSerial, deviceManager.resolveDeviceType(toolId));
        Observable<Material> toolCard = dataSource.getMaterialDetail(toolId);

        if (toolSettings != null && toolCard != null) {
            // zip combines the first emission of each source, so the result appears only once both
            // have emitted; a DataNotFoundException thrown by buildUsageResult reaches onError and
            // maps to code 10.
            Observable.zip(toolSettings, toolCard, (settings, card) -> buildUsageResult(settings, card))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    onUsageResult((ToolUsageInfo) o);
                }

                public void onUsageResult(ToolUsageInfo info) {
                    view.showToolUsage(info);
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.d(e);
                    if (NetworkErrors.isServiceError(e)) {
                        view.showError(24, ((UnauthorizedException) e).getStatusCode());
                    } else if (e instanceof ToolNotOwnedException) {
                        view.showError(24, 11);
                    } else if (e instanceof DataNotFoundException) {
                        view.showError(24, 10);
                    } else if (!DeviceUtils.isNetworkConnected(view.getContext())) {
                        // no network connection
                        view.showError(24, 8);
                    } else {
                        view.showError(24, 7);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            // Either request being null is treated as the generic error 7.
            view.showError(24, 7);
        }
    }

    /**
     * Stores the material card as a side effect, then builds the usage info from the raw settings
     * map, the device type and the tool type of the loaded detail.
     */
    private ToolUsageInfo buildUsageResult(Map settings, Material card) throws DataNotFoundException {
        businessCard = card;

        return ToolUsageInfo.createFromMap(sessionKey, toolData.getToolType(), settings);
    }

    @Override
    public void awaitResult() {
        // The listener is registered before the state checks so later connect or error events can
        // run this method again.
        deviceManager.addListener(this);

        // Three cases: location on and connected loads data, location off shows count state 1, and
        // location on but not connected shows state 3.
        if (deviceManager.isLocationEnabled() && deviceManager.isConnected()) {
            // show cached data
            if (cachedTool != null)
                setBleDevice(cachedTool);

            // The scan key joins the id and serial with a dash, e.g. id "A" and serial "1" give
            // "A-1".
            loadToolCache(toolId + "-" + toolSerial);
        } else if (!deviceManager.isLocationEnabled()) {
            view.showFasteningCount(1);
        } else {
            view.showFasteningCount(3);
        }
    }

    @Override
    public void pause() {
        // Releases the device manager, cancels the running scan and detaches this presenter, so no
        // further device callbacks reach it.
        scanDisposables.clear();
        // Clearing the disposables first stops scan emissions before the manager is released and
        // the listener removed.
        deviceManager.release();
        deviceManager.removeListener();
    }

    @Override
    public void onDeviceConnected() {
        // Re-checks the connection so a connect event only reloads when the manager reports itself
        // connected.
        if (deviceManager.isConnected())
            awaitResult();
    }

    @Override
    public void onDeviceDisconnected() {
        view.showFasteningCount(1);
    }

    @Override
    public void onDeviceError() {
        // Retries only while location is enabled; with it off, errors leave the screen unchanged.
        if (deviceManager.isLocationEnabled())
            awaitResult();
    }

    @Override
    public void onDeviceUpdated() {
        view.showFasteningCount(3);
    }

    /**
     * Each emitted status goes through setBleDevice; the subscription is tracked so pause can
     * cancel the scan.
     */
    private void loadToolCache(final String deviceSerial) {
        Observable<AbstractToolStatus> toolCache = deviceManager.getDevice(view.getContext().getApplicationContext(), deviceSerial);

        if (toolCache != null) {
            scanDisposables.add(toolCache.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    onStatusLoaded((AbstractToolStatus) o);
                }

                public void onStatusLoaded(AbstractToolStatus status) {
                    setBleDevice(status);
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.d(e);
                    // Only ScanStoppedException is acted on: TIMEOUT restarts the scan with the
                    // same key, INTERNAL_ERROR opens a general error dialog, and any other reason
                    // or exception is only logged.
                    if (e instanceof ScanStoppedException) {
                        ScanStopReason stopResult = ((ScanStoppedException) e).getScanResult();

                        if (stopResult != null) {
                            // a timed out scan is started again
                            if (stopResult.equals(ScanStopReason.TIMEOUT)) {
                                loadToolCache(deviceSerial);
                            } else if (stopResult.equals(ScanStopReason.INTERNAL_ERROR)) {
                                view.showErrorDialog(new ToolCredentials(view.getContext().getString(R.string.general_error_title),
                                        view.getContext().getString(R.string.error_general_msg)));
                            }
                        }
                    }
                }

                @Override
                public void onComplete() {
                }
            }));
        }
    }

    @Override
    public void onStateOne() {
        // Requires the view's context to be an Activity, otherwise the cast throws
        // ClassCastException.
        deviceManager.enableBluetooth((Activity)view.getContext());
    }

    @Override
    public void onStateThree() {
        deviceManager.stopScanning();
    }

    @Override
    public void setBleDevice(AbstractToolStatus status) {
        // A null status is ignored without any view update.
        if (status != null) {
            view.setBleTool(status);

            // If building or showing the usage info throws, count state 6 is skipped and error
            // code 1 is shown instead.
            try {
                // update usage information
                view.showToolUsage(ToolUsageInfo.create(sessionKey,
                        toolData != null ? toolData.getToolType() : "", status));

                view.showFasteningCount(6);
            } catch (Exception e) {
                timber.log.Timber.d(e);
                view.showError(24, 1);
            }
        }
    }

    @Override
    public void activateDemoMode(AbstractToolStatus status) {

        // A missing status is reported through the same failure path as a command error.
        if (status == null) {
            updateDemoModeError("DEMO_MODE_ACTIVATE");
            return;
        }

        // Sends the single activation command tagged with the identifier that updateDemoModeError
        // also uses.
        Observable<List<com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo>> loader = toolLoader.loadTools(status, "DEMO_MODE_ACTIVATE", BleCommandAttributes.ofSingleCommand("DMActivateCommand"));

        if (loader != null) {
            loader.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    onDemoModeActivateResult((List) o);
                }

                public void onDemoModeActivateResult(List<com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo> items) {
                    // Only the first entry of the first item is read: "ACTIVATE" shows 2 and any
                    // other value shows 4, the same value as a failure; an empty list shows
                    // nothing.
                    if (CollectionUtils.isNotEmpty(items) ) {
                        String message = items.get(0).getEntries()[0].getValue();
                        view.showPercentage(message.equals("ACTIVATE")? 2 : 4);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.d("Exception  : " + e.toString());
                    updateDemoModeError("DEMO_MODE_ACTIVATE");
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    @Override
    public void deactivateDemoMode(AbstractToolStatus status) {
        if (status == null) {
            updateDemoModeError("DEMO_MODE_DEACTIVATE");
            return;
        }

        Observable<List<com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo>> loader = toolLoader.loadTools(status, "DEMO_MODE_DEACTIVATE", BleCommandAttributes.ofSingleCommand("DMDeactivateCommand"));

        if (loader != null) {
            loader.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    onDemoModeDeactivateResult((List) o);
                }

                public void onDemoModeDeactivateResult(List<com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo> items) {
                    if (CollectionUtils.isNotEmpty(items) ) {
                        String message = items.get(0).getEntries()[0].getValue();
                        // "DEACTIVATE" shows 0 and any other value shows 5, matching the
                        // deactivation failure value.
                        view.showPercentage(!message.equals("DEACTIVATE")? 5 : 0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.d("Exception  : " + e.toString());
                    updateDemoModeError("DEMO_MODE_DEACTIVATE");
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    // reports the failure of the given demo mode command
    private void updateDemoModeError(String identifier) {
        // Any identifier other than the activation one maps to 5, e.g. "DEMO_MODE_DEACTIVATE"
        // gives 5 and "DEMO_MODE_ACTIVATE" gives 4.
        view.showPercentage("DEMO_MODE_ACTIVATE".equals(identifier) ? 4 : 5);
    }

}
