/*
 * Reads log entries from a tool page by page and emits each page as a list of LogRow. readLogs
 * starts a HidamoConnectionPresenter for the group HRID. Once it reports the capability map,
 * emitLogPages configures a binary data transfer for the first list id at the requested index.
 * readLogPage then sends a DelayedBlock, and handleLogsResponse turns the reply into rows plus the
 * last entry index. LogPageObserver emits the rows and calls emitLogPages again while pages come
 * back full; transfer and page-read failures go through the presenter's setError rather than
 * straight to the emitter.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.feature.toolsearch.BleConnectionManager;
import com.landalia.mobile.tool_id_new.feature.ble.command.HiDaMoGroupResourceQueryParams;
import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer.DataTransferConfigParams;
import com.landalia.device.connection.ErrorReason;
import com.landalia.protocol.response.CommandResult;
import com.landalia.protocol.response.handler.LogResponseHandler;
import com.landalia.telegram.PacketHolder;
import com.landalia.telegram.block.DelayedBlock;
import com.landalia.resource.value.ResourceGroup;
import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.data.FormatResourceValue;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LogReader {
    private final Context context;
    private final HiDaMoGroupResourceQueryParams queryParams;
    /**
     * Rows requested per page in the transfer config; LogPageObserver compares each page's size
     * with it to decide whether to keep reading.
     */
    private final int logPageSize = 50;
    /**
     * Assigned in startReadLogs before the connection starts. Every error path after connecting
     * calls setError on it, so it must be set first.
     */
    private HidamoConnectionPresenter hiDaMoCommandInitializer;

    public LogReader(Context context, HiDaMoGroupResourceQueryParams queryParams) {
        this.context = context;
        this.queryParams = queryParams;
    }

    /**
     * Static accessors let LogPageObserver reach this reader's private state and restart the
     * paging loop.
     */
    public static final HidamoConnectionPresenter getHiDaMoCommandInitializer(LogReader reader) {
        return reader.hiDaMoCommandInitializer;
    }

    public static final int getLogPageSize(LogReader reader) {
        return reader.logPageSize;
    }

    public static final void emitLogPages(LogReader reader, ObservableEmitter<List<LogRow>> emitter, Map<Integer, ? extends List<? extends ResourceValue>> listIdToResourceMap, int logIndex) {
        reader.emitLogPages(emitter, listIdToResourceMap, logIndex);
    }

    /**
     * Cold: each subscription builds a new presenter and opens a new connection.
     */
    public final Observable<List<LogRow>> readLogs() {
        return Observable.create(emitter -> {
            // Connects to the tool first; the log pages are read once its capabilities are known.
            startReadLogs(emitter);
        });
    }

    private final void startReadLogs( ObservableEmitter<List<LogRow>> emitter) {
        // The presenter is given only the group HRID. Its callbacks route the capability map into
        // the paging loop and end the Observable on failure or error.
        HidamoConnectionPresenter hiDaMoCommandExecutor = new HidamoConnectionPresenter( queryParams.getBleDevice(), new String[]{queryParams.getGroupHRID()},
            new HidamoConnectionPresenter.HidamoListener() {
                @Override
                public void onCapabilitiesRead( Map<Integer, ? extends List<? extends ResourceValue>> listIdToResourceMap)  {
                    emitLogPages( emitter,  listIdToResourceMap, queryParams.getLogIndex());
                }

                @Override
                public void onFailure(Throwable e) {
                    timber.log.Timber.d("Disconnected successfully!!!");

                    // A null cause completes the stream normally; a non-null one fails it.
                    if (e != null) emitter.onError(e);
                    else emitter.onComplete();
                }

                @Override
                public void onError(Throwable bleCommandException) {
                    emitter.onError(bleCommandException);
                }
            }, context, new BleConnectionManager());
        hiDaMoCommandInitializer = hiDaMoCommandExecutor;
        hiDaMoCommandExecutor.retryConnect();
    }

    private final void emitLogPages(ObservableEmitter<List<LogRow>> emitter, final Map<Integer, ? extends List<? extends ResourceValue>> listIdToResourceMap, int logIndex) {
        // The first key in the map's iteration order is used as the list id, so the map must hold
        // at least one entry.
        int listId = kotlin.collections.CollectionsKt.toIntArray((Collection<Integer>)listIdToResourceMap.keySet())[0];
        final List<ResourceValue> logPage = (List<ResourceValue>)listIdToResourceMap.get(listId);

        // The data transfer is configured and run first, and only after it completes is the page
        // itself read, so each page takes two exchanges with the device.
        final DataTransferConfigParams readLogCommand = buildReadLogCommand(new int[]{listId}, logIndex);
        DataTransferCommands dataTransferCommandExecutor = new DataTransferCommands( queryParams.getBleDevice(), readLogCommand);
        dataTransferCommandExecutor.createTransferCompletable().subscribe( new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                readLogPage(listId,  (List)logPage).subscribe(  new LogPageObserver( LogReader.this, emitter, listIdToResourceMap));
            }

            @Override
            public void onError(Throwable e) {
                // A failed transfer skips the page read and is handed to the presenter's setError.
                hiDaMoCommandInitializer.setError(e);
            }

        });
    }

    /**
     * Single.create defers sending, so the DelayedBlock goes out only when LogPageObserver
     * subscribes, and once per subscription.
     */
    private final Single<kotlin.Pair<Integer, List<LogRow>>> readLogPage(int listId, final List<? extends ResourceValue> resourceList) {
        // Create the Read Logs Command - EntryIndex

        final DelayedBlock readLogsCommand = new DelayedBlock(listId, queryParams.getEntryIndexSize());
        return Single.create( emitter  -> {
            // Read the actual log page
             queryParams.getBleDevice().getRawStatus().sendCommand(readLogsCommand, 1,
                     response -> handleLogsResponse(listId, resourceList, emitter, response),
                     error -> handleLogsError(error));
        });
    }

    /**
     * Two nested try blocks report the same response error code. The outer covers parsing the
     * status; the inner covers turning log groups into rows and reading the index. The Single's
     * emitter never receives an error here, because every failure goes to the presenter.
     */
    private final void handleLogsResponse(int listId, List<? extends ResourceValue> resourceList, SingleEmitter<kotlin.Pair<Integer, List<LogRow>>> emitter, PacketHolder response) {
        LogResponseHandler logHandler = new LogResponseHandler();
        try {

            CommandResult logResponse = logHandler.parse( response);

            if (logResponse.getStatus() != null) {
                hiDaMoCommandInitializer.setError(new BleConnectException("HIDAMO", "READ_LOG_COMMAND_RESPONSE_ERROR"));
            } else {
                try {
                    List<ResourceGroup> groupResourceList = logHandler.parseLogs( listId, (List<ResourceValue>) resourceList, response);

                    Iterable groups = (Iterable)groupResourceList;
                    Collection logRows = (Collection)(new ArrayList());
                    Iterator groupIterator = groups.iterator();
                    while (groupIterator.hasNext()) {
                        Object item;
                        item = groupIterator.next();
                        ResourceGroup it = (ResourceGroup)item;
                        LogRow.Factory factory = LogRow.Factory;
                        // Each parsed group becomes one LogRow, in the same order.
                        logRows.add(factory.fromResourceGroup(it));
                    }

                    List<LogRow> logRowList = (List) logRows;
                    // The last entry index is the display value of the second member of the first
                    // item in the response. Non-numeric text or a missing member throws and is
                    // caught below.
                    String lastLogEntryIndexValue = ((ResourceValue)((ResourceGroup)logResponse.getItems().get(0)).getMembers().get(1)).getDisplayValue();

                    emitter.onSuccess(new kotlin.Pair( Integer.parseInt(lastLogEntryIndexValue), (List) logRowList));
                } catch (Exception err) {
                    hiDaMoCommandInitializer.setError( new BleConnectException("HIDAMO", "READ_LOG_COMMAND_RESPONSE_ERROR"));
                }
            }
        } catch (Exception err) {
            timber.log.Timber.d(err.toString());
            hiDaMoCommandInitializer.setError( new BleConnectException("HIDAMO", "READ_LOG_COMMAND_RESPONSE_ERROR"));
        }
    }

    /**
     * The error reason is dropped; only a fixed execution error code reaches the presenter.
     */
    private final void handleLogsError( ErrorReason errorReason) {
        hiDaMoCommandInitializer.setError( new BleConnectException("HIDAMO", "READ_LOG_COMMAND_EXECUTION_ERROR"));
    }

    /**
     * Bundles the list ids, the binary format, the capability alternate id, the group HRID as a
     * number, logPageSize and the start index. parseInt throws if the group HRID is not numeric.
     */
    private final DataTransferConfigParams buildReadLogCommand(int[] listIdList, int logIndex) {
        // Logs are requested as binary data.
        return new DataTransferConfigParams(
                listIdList,
                kotlin.collections.CollectionsKt.listOf(FormatResourceValue.Structure.Element.BINARY),
                queryParams.getCapabilityAlternateId(),
                Integer.parseInt( queryParams.getGroupHRID()), logPageSize, logIndex);

    }
}
