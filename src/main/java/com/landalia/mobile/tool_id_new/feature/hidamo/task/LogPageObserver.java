/*
 * Receives one parsed log page from LogReader as a pair of the last entry index and the rows. It
 * emits the rows, then either asks the reader for the next page or stops, and sends failures to
 * the reader's presenter.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;
import com.landalia.resource.value.ResourceValue;

import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Map;

public final class LogPageObserver extends io.reactivex.observers.DisposableSingleObserver {
    final LogReader reader;
    final Map<Integer, List<ResourceValue>> pageMap;
    final ObservableEmitter<List<LogRow>> emitter;

    LogPageObserver(LogReader reader, ObservableEmitter<List<LogRow>> emitter, Map<Integer, ? extends List<? extends ResourceValue>> map) {
        this.reader = reader;
        this.emitter = emitter;
        this.pageMap = (Map<Integer, List<ResourceValue>>) (Map) map;
    }

    /**
     * A full page of getLogPageSize rows (50) means more entries may follow, so the next read
     * starts at the returned index plus 1; a page ending at index 149 asks for 150. A shorter page
     * ends the loop, and the presenter's setError receives null.
     */
    public void onLogPage(kotlin.Pair<Integer, ? extends List<LogRow>> logPair) {
        List<LogRow> logRowList = logPair.getSecond();
        emitter.onNext(logRowList);
        if (logRowList.size() == LogReader.getLogPageSize(reader)) {
            LogReader.emitLogPages(reader, emitter, pageMap, ((Number)logPair.getFirst()).intValue() + 1);
        } else {
            HidamoConnectionPresenter presenter = LogReader.getHiDaMoCommandInitializer(reader);

            presenter.setError(null);
        }

    }

    @Override
    public void onError(Throwable e) {
        // Page read failures go to the presenter rather than the emitter, with the cause replaced
        // by the execution error code.
        HidamoConnectionPresenter presenter = LogReader.getHiDaMoCommandInitializer(reader);
        presenter.setError( new BleConnectException( "HIDAMO", "READ_LOG_COMMAND_EXECUTION_ERROR"));
    }

    @Override
    public void onSuccess(Object o) {
        onLogPage(  (kotlin.Pair)o);
    }
}
