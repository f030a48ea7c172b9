/*
 * Runs a HIDAMO session once the BLE connection manager reports a connection. It reads the tool's
 * capabilities, then pages through the resources for the given hrids and hands each page to the
 * listener. The keys of the latest page are kept so that, on an error, those lists can be freed on
 * the tool before the connection is closed. The stored error reaches onFailure when the disconnect
 * arrives, while a failed connection goes straight to onError.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.feature.toolsearch.BleConnectionManager;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer.DataTransferBuilder;
import com.landalia.device.connection.Device;
import com.landalia.resource.value.ResourceValue;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HidamoConnectionPresenter implements BleConnectionManager.ConnectionListener {
    private final AbstractToolStatus device;
    private final String[] hrids;
    private final HidamoListener listener;
    private final Context context;
    private final BleConnectionManager connectionManager;
    private ReadCapabilitiesTask readCapabilitiesTask;
    private Device bleDevice;
    private List<Integer> deviceIds;
    private Throwable error;


    public HidamoConnectionPresenter(AbstractToolStatus device, String[] hrids, HidamoListener listener, Context context, BleConnectionManager bleToolConnectionManager) {
        this.device = device;
        this.hrids = hrids;
        this.listener = listener;
        this.context = context;
        this.connectionManager = bleToolConnectionManager;
        readCapabilitiesTask = new ReadCapabilitiesTask();
        // Taken once here, so later connects, capability reads and free commands all use the same
        // Device instance.
        Device bleDevice = device.getRawStatus();
        this.bleDevice = bleDevice;
    }

    @Override
    public void onConnected() {
        // The capabilities' entry count is passed to HridListReader, and each value it emits is a
        // map from ids to lists of resource values.
        readCapabilities().flatMap(capabilities -> readHrids(HidamoConnectionPresenter.this, capabilities)).subscribe((Observer) new io.reactivex.observers.DisposableObserver() {
            @Override
            @SuppressWarnings("unchecked")
            public void onNext(Object value) {
                Map<Integer, ? extends List<? extends ResourceValue>> initMap =
                        (Map<Integer, ? extends List<? extends ResourceValue>>) value;
                listener.onCapabilitiesRead(initMap);
                // Replaced on every page, so only the keys of the most recent page are freed on
                // error.
                deviceIds = new ArrayList<>(initMap.keySet());
            }

            // Completion neither frees lists nor disconnects, because both happen only through
            // setError.
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                setError(e);
            }
        });

    }

    private static final ObservableSource readHrids(HidamoConnectionPresenter presenter, DataTransferBuilder capabilities) {
        return (ObservableSource) (new HridListReader(
                presenter.device, presenter.hrids, capabilities.getEntryCount()))
                .readResourcesByPage();
    }

    @Override
    public void onDisconnected() {
        // error holds whatever setError stored, and it is null if no error was set before the
        // disconnect.
        listener.onFailure(error);
    }

    @Override
    public void onConnectionFailed() {
        listener.onError(new BleConnectException("HIDAMO", "CONNECTION_ERROR"));
    }

    public final void retryConnect() {
        connectDevice();
    }

    public final io.reactivex.Observable<DataTransferBuilder> readCapabilities() {
        return readCapabilitiesTask.readCapabilities(bleDevice);
    }

    // Bit 0 of mask set means the error argument is left out and null is used.
    public static void setError(HidamoConnectionPresenter presenter, Throwable error, int mask, Object unused) {
        if ((mask & 1) != 0) {
            error = null;
        }
        presenter.setError(error);
    }

    public final void setError(Throwable error) {
        // Stored before the release so that the onDisconnected call that follows can report it.
        this.error = error;
        releaseLists();
    }

    private final void connectDevice() {
        // Connects with the application context and registers this presenter for the connection
        // callbacks.
        connectionManager.connect(context.getApplicationContext(), bleDevice, this);
    }

    private final void releaseLists() {
        List<Integer> deviceIds = this.deviceIds;
        // With known ids the lists are freed first, and the connection closes whether freeing
        // succeeds or fails. With no ids it closes at once.
        if (deviceIds != null) {
                new FreeListCommands(bleDevice, deviceIds)
                        .execute()
                        .subscribe((io.reactivex.CompletableObserver) new io.reactivex.observers.DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                connectionManager.disconnect();
                            }

                            @Override
                            public void onError(Throwable e) {
                                connectionManager.disconnect();

                            }
                        });
            } else connectionManager.disconnect();


    }
    public interface HidamoListener {
        void onFailure(Throwable error);
        void onCapabilitiesRead(Map<Integer, ? extends List<? extends ResourceValue>> capabilities);

        void onError(Throwable error);

    }
}
