package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import android.content.Context;

import com.google.gson.Gson;
import com.landalia.mobile.tool_id_new.feature.ble.command.HiDaMoGroupResourceQueryParams;

import io.reactivex.Observable;

/**
 * Reads the log data of a signed capability from the tool and hands it on as read, one JSON text
 * per page of log rows, for publishing without conversion.
 */
public class GetToolTitleTask {

    private final Context context;
    private final HiDaMoGroupResourceQueryParams queryParams;

    public GetToolTitleTask(Context context, HiDaMoGroupResourceQueryParams queryParams) {
        this.context = context;
        this.queryParams = queryParams;
    }

    public Observable<String> execute() {
        final Gson gson = new Gson();
        return new LogReader(context, queryParams).readLogs().map(gson::toJson);
    }
}
