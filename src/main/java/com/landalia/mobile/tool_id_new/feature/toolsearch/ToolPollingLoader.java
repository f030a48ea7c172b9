/*
 * Loads tool lists over BLE by queueing requests by key and polling them one at a time. loadTools
 * queues a request, hands every caller one shared PublishSubject, and connects through
 * BleConnectionManager when not yet connected; onConnected starts the loop. Each poll runs the
 * CommandFactory command for the oldest queued entry, pushes the result into the subject and drops
 * the entry. Three seconds later it polls the next entry, or disconnects once the queue is empty.
 * onDisconnected resets all state and completes the subject, while onConnectionFailed errors it.
 */
package com.landalia.mobile.tool_id_new.feature.toolsearch;

import android.content.Context;
import android.os.Handler;

import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;
import com.landalia.mobile.tool_id_new.feature.hidamo.CommandFactory;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ToolPollingLoader implements ToolLoader, BleConnectionManager.ConnectionListener {

    private Context context;
    private CommandFactory commandFactory;
    private MaterialCatalog materialCatalog;
    private BleConnectionManager connectionManager;

    /**
     * Device taken from the latest loadTools status; null before the first call and after a
     * disconnect.
     */
    private Device device;
    private BleCommandAttributes request;
    /**
     * Key of the entry being polled, used to drop that entry after its result and as the key in a
     * connection failure.
     */
    private String currentKey = null;

    /**
     * Maintain the pending requests to poll via BLE, keyed by id.
     */
    private LinkedHashMap<String, BleCommandAttributes> pendingRequests = new LinkedHashMap<>();
    /**
     * Shared by all callers until disconnect; replaced by a fresh subject after an error, since an
     * errored subject emits nothing more.
     */
    private io.reactivex.subjects.PublishSubject<List<ToolInfo>> resultSubject;
    private boolean polling = false;
    /** True while a poll's command is out or its next poll is posted. */
    private boolean cycling = false;
    private Handler handler = new Handler();

    public ToolPollingLoader(Context context, CommandFactory commandFactory, MaterialCatalog materialCatalog, BleConnectionManager connectionManager) {
        if (context == null || commandFactory == null || materialCatalog == null || connectionManager == null)
            throw new IllegalArgumentException();

        this.context = context;
        this.commandFactory = commandFactory;
        this.materialCatalog = materialCatalog;
        this.connectionManager = connectionManager;
    }

    @Override
    public Observable<List<ToolInfo>> loadTools(AbstractToolStatus rawToolStatus, String hidamoUuid, BleCommandAttributes request) {
        // Returns errors rather than throwing in two cases: a missing status or blank key, or a
        // held device whose settings text matches the new status but whose modified value differs.
        if (rawToolStatus == null || rawToolStatus.getRawStatus() == null || !StringUtils.isNotBlank(hidamoUuid))
            return Observable.error(new BleConnectException(hidamoUuid, "ILLEGAL_ARGUMENTS"));

        else if (device != null && device.getSettings().getText() != null
                && device.getSettings().getText().equals(rawToolStatus.getRawStatus().getSettings().getText()) &&
                device.getSettings().getModified() != rawToolStatus.getRawStatus().getSettings().getModified())
            return Observable.error(new BleConnectException(hidamoUuid, "ILLEGAL_ARGUMENTS"));

        device = rawToolStatus.getRawStatus();
        // A key already queued keeps its first request, and the caller still gets the shared
        // subject.
        cacheRequest(hidamoUuid, request);
        if (resultSubject == null) resultSubject = io.reactivex.subjects.PublishSubject.create();
        // If the link is already up, a running poll cycle serves the new entry and an idle link
        // polls at once; otherwise onConnected starts it.
        if (!polling) connect();
        else if (!cycling) poll();

        // As a PublishSubject, this delivers only results emitted after the caller subscribes.
        return resultSubject;
    }

    private void poll() {
        nextPendingRequest();
        String deviceKey = materialCatalog.findModel(String.valueOf(device.getSettings().getModified()));
        Observable<List<ToolInfo>> db = commandFactory.createCommand(currentKey, deviceKey).provideTools(device, this.request);
        // If the command yields null, nothing is posted, so this poll schedules no further poll.
        if (db != null) {
            Observable<List<ToolInfo>> task = db.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            // Set before subscribing so that a loadTools call during the command only queues its
            // request.
            cycling = true;
            task.subscribe(new io.reactivex.observers.DisposableObserver<List<ToolInfo>>() {
                @Override
                public void onNext(List<ToolInfo> values) {
                    resultSubject.onNext(values);
                    removeCached(currentKey);
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.w(e.toString());
                    removeCached(currentKey);
                    if (resultSubject != null && resultSubject.hasObservers()) {
                        resultSubject.onError(e);
                        resultSubject = io.reactivex.subjects.PublishSubject.create();
                    }
                    // Continues the loop after an error through the same 3-second delay.
                    onComplete();
                }

                @Override
                public void onComplete() {

                    /*
                     * Keep polling after a fixed delay until pendingRequests is emptied.
                     */
                    handler.postDelayed(() -> resume(), 3000);
                }

                private void resume() {
                    cycling = false;
                    // An empty queue ends the connection, and the resulting onDisconnected resets
                    // this loader.
                    if (pendingRequests.isEmpty()) stopConnection();
                    else poll();
                }
            });
        }
    }

    private void connect() {
        connectionManager.connect(context.getApplicationContext(), device, this);
    }

    private void stopConnection() {
        connectionManager.disconnect();
    }

    private void cacheRequest(String key, BleCommandAttributes request) {
        if (!pendingRequests.containsKey(key)) {
            pendingRequests.put(key, request);
        }
    }

    private void removeCached(String hidamoId) {
        if (pendingRequests != null && !pendingRequests.isEmpty()) {
            pendingRequests.remove(hidamoId);
        }
    }

    private void nextPendingRequest() {
        // Insertion order makes this the oldest queued key: with A queued before B, A is polled
        // first, and the entry stays queued until its result or error.
        Iterator<Map.Entry<String, BleCommandAttributes>> iterator = pendingRequests.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, BleCommandAttributes> entry = iterator.next();
            currentKey = entry.getKey();
            request = entry.getValue();
        }
    }

    @Override
    public void onConnected() {
        // Set before polling, so a loadTools call that arrives now only queues its request instead
        // of connecting again.
        polling = true;
        // With nothing queued, the link stays up idle until a loadTools call polls.
        if (!pendingRequests.isEmpty()) poll();
    }

    @Override
    public void onDisconnected() {
        polling = false;
        device = null;
        pendingRequests.clear();
        // Completes every current subscriber; the next loadTools creates a new subject and
        // connects again.
        resultSubject.onComplete();
        resultSubject = null;
    }

    @Override
    public void onConnectionFailed() {
        if (resultSubject != null && resultSubject.hasObservers()) {
            // currentKey is null here if no poll has run yet.
            resultSubject.onError(new BleConnectException(currentKey, "CONNECTION_ERROR"));
            resultSubject = io.reactivex.subjects.PublishSubject.create();
        }
        // Queued requests and the device stay, so a later loadTools that passes its checks
        // connects again and polls them.
        polling = false;
    }
}
