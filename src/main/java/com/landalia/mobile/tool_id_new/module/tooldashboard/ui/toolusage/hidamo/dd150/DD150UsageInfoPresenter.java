/*
 * Loads DD150 usage data for one tool and reports it to the usage view. onDataLoaded registers as
 * a device listener and, when location is on and the device is connected, requests the tool status
 * from DeviceManager. Each status starts a usage fetch from ToolDataSource; the resulting map
 * becomes a UsageInfo for the view and a share state for getUsageScreenState. Both loads run on
 * the io scheduler, deliver on the main thread and sit in one CompositeDisposable, which dispose
 * and onDataFailed clear. Device callbacks either restart the load or show a numbered state.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import android.app.Activity;

import com.landalia.ble.scan.ScanStopReason;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.constants.NumericCodeList;
import com.landalia.mobile.tool_id_new.common.error.ScanStoppedException;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.logsync.SyncRepository;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.ToolInfoModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfo;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfoShareDTO;

import io.reactivex.Observable;

import java.util.Map;

public class DD150UsageInfoPresenter implements DeviceManager.DeviceListener, DD150UsageInfoContract.Presenter {

    private ToolDataSource usageSource;

    private DeviceManager deviceManager;

    private SyncRepository syncRepository;

    private DD150UsageInfoContract.View2 view;

    private String cachedKey;

    /**
     * Appended to toolId with a hyphen to form the device lookup key.
     */
    private String usageCategoryKey;

    private String toolId;

    /**
     * Null until the first non-empty usage map is converted; each later conversion replaces it.
     */
    private UsageInfoShareDTO screenState;

    /**
     * Only clear is called on it, never dispose, so it stays usable and a later onDataLoaded can
     * add new subscriptions.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public DD150UsageInfoPresenter(DD150UsageInfoContract.View2 view, ToolDataSource usageSource, DeviceManager deviceManager,
                                   String toolId, String usageCategoryKey, SyncRepository syncRepository) {

        // Blank ids are rejected along with null collaborators, since both strings go into the
        // lookup key.
        if (view == null || usageSource == null || deviceManager == null || !StringUtils.isNotBlank(toolId) ||
                !StringUtils.isNotBlank(usageCategoryKey) || syncRepository == null) {
            throw new IllegalArgumentException();
        }

        this.view = view;
        this.deviceManager = deviceManager;
        this.toolId = toolId;
        this.usageCategoryKey = usageCategoryKey;
        this.usageSource = usageSource;
        this.cachedKey = deviceManager.resolveDeviceType(toolId);
        this.syncRepository = syncRepository;
    }

    @Override
    public void onDataLoaded() {
        // This runs on every call, including each reconnect and each error restart.
        deviceManager.addListener(this);

        if (deviceManager.isLocationEnabled() && deviceManager.isConnected()) {
            // Example: toolId "T1" and usageCategoryKey "lifetime" give the key "T1-lifetime".
            loadToolData(this.toolId + "-" + usageCategoryKey);

        } else if (!deviceManager.isLocationEnabled()) {
            // Location off shows state 1 whatever the connection; location on without a connection
            // falls through to state 3.
            this.view.showState(1);

        } else {
            this.view.showState(3);
        }
    }

    public void loadUsage(final AbstractToolStatus status) {
        if (status == null) {
            throw new IllegalArgumentException();
        }

        final Observable<Map<String, DeviceMarker>> observable = usageSource.
                fetchByIds(status, NumericCodeList.getCodes());

        // A null observable and every failure below show the same error, 24 and 13.
        if (observable == null) {
            view.showError(24, 13);
            return;
        }

        // Fetching runs on the io scheduler and the view is touched only on the main thread; the
        // subscription joins disposables so dispose can stop it.
        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Map<String, DeviceMarker>>() {
                    @Override
                    public void onNext(Map<String, DeviceMarker> map) {
                        handleMap(map);
                    }

                    public void handleMap(Map<String, DeviceMarker> map) {


                        // An empty map is treated as a failure, the same as a conversion error.
                        if (CollectionUtils.isNotEmpty(map)) {
                            try {
                                final UsageInfo usageInfo = UsageInfo.fromMap(map);
                                // The share state is stored before the view is updated, so
                                // getUsageScreenState already returns it when showUsage runs; if
                                // fromMap throws, the earlier state is kept.
                                storeScreenState(usageInfo, map);
                                view.showUsage(usageInfo);

                            } catch (Exception exc) {
                                timber.log.Timber.d(exc.toString());

                                view.showError(24, 13);
                            }

                        } else {

                            view.showError(24, 13);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.d(throwable.toString());

                        view.showError(24, 13);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public UsageInfoShareDTO getUsageScreenState() {
        // Null until a usage map has been converted.
        return screenState;
    }

    @Override
    public void dispose() {
        // Cancels running loads without closing the container.
        disposables.clear();
    }

    private void storeScreenState(UsageInfo usageInfo, Map<String, DeviceMarker> tsxInfoItemListMap) {
        if(usageInfo == null){
            return;
        }

        // Tool details come from the raw map, and the two usage models from the converted
        // UsageInfo.
        screenState = new UsageInfoShareDTO(ToolInfoModel.fromMap(tsxInfoItemListMap), usageInfo.getLastJobModel(),
                usageInfo.getLifetimeModel());
    }

    @Override
    public void onDataFailed() {
        // Stops pending deliveries before releasing the device manager and removing this listener.
        disposables.clear();

        deviceManager.release();

        deviceManager.removeListener();
    }

    @Override
    public void onDeviceConnected() {
        // Reloads only if the manager still reports a connection when the callback arrives.
        if (deviceManager.isConnected()) {
            onDataLoaded();
        }
    }

    @Override
    public void onDeviceDisconnected() {
        view.showState(1);
    }

    @Override
    public void onDeviceError() {
        // With location off the error is left as it is; with it on, the whole load restarts
        // through onDataLoaded, which registers the listener again.
        if (deviceManager.isLocationEnabled()) {
            onDataLoaded();
        }
    }

    @Override
    public void onDeviceUpdated() {
        this.view.showState(3);
    }

    private void loadToolData(String key) {
        Observable<AbstractToolStatus> observable = deviceManager.getDevice(
                view.getContext().getApplicationContext(), key);
        // A null observable ends here without any state or error reaching the view.
        if (observable == null) {
            return;
        }

        disposables.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<AbstractToolStatus>() {
                    @Override
                    public void onNext(AbstractToolStatus abstractToolStatus) {
                        // Each emitted status starts its own usage fetch, so several emissions
                        // give several fetches, and screenState holds the last result to arrive.
                        handleStatus(abstractToolStatus);
                    }

                    public void handleStatus(AbstractToolStatus status) {
                        loadUsage(status);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.d(throwable);
                        // Only a scan stop is handled. A timeout restarts the same lookup with the
                        // same key each time it occurs, and an internal error shows a general
                        // error dialog. Other reasons and other errors are only logged.
                        if (throwable instanceof ScanStoppedException) {
                            ScanStopReason scanStopReason = ((ScanStoppedException) throwable).getScanResult();
                            if (scanStopReason != null) {
                                if (scanStopReason.equals(ScanStopReason.TIMEOUT)) {
                                    loadToolData(key);
                                } else if (scanStopReason.equals(ScanStopReason.INTERNAL_ERROR)) {
                                    view.showErrorDialog(new ToolCredentials(view.getContext().getString
                                            (R.string.general_error_title),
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

    @Override
    public void openShare() {
        // The view's context must be an Activity, or the cast fails.
        deviceManager.enableBluetooth((Activity) view.getContext());
    }

    @Override
    public void refresh() {
        // Only stops scanning; it starts no new load itself.
        deviceManager.stopScanning();

    }
}
