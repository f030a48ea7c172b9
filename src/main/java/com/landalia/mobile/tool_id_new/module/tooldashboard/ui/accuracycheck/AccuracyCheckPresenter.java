/*
 * Shows the result of the latest accuracy check, taken from logs read off the tool when possible
 * and otherwise from the server. loadLogs stores the tool's rows for the prLogbookACAA logbook in
 * logs; on completion it shows the first row through showCachedResult, and with no rows, an error
 * or no tool status it calls fetchLogsFromServer. Server data goes through onLogsLoaded, which
 * stores a copy in logGroups and reads the first group. Both paths pull a status and a timestamp
 * by HRID key, and buildResult maps the status to text, image and advice. createHistory then hands
 * both stored lists on.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck;

import kotlin.collections.CollectionsKt;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.feature.ble.command.HRIDValue;
import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;
import com.landalia.mobile.tool_id_new.feature.logsync.SyncRepository;
import com.landalia.mobile.tool_id_new.feature.sensor.model.ToolUsageDataQueryParams;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryScreenDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AccuracyCheckPresenter implements AccuracyCheckContract.Presenter {

    private final String logbookId;
    private final String logbookType;

    /**
     * Used as the second argument of showError, always paired with ERROR_CODE_FAILURE as the
     * first.
     */
    private static final int ERROR_CODE_NO_LOGS = 404;
    private static final int ERROR_CODE_INCOMPLETE = 405;
    private static final int ERROR_CODE_FAILURE = 4023;

    /**
     * HRID keys that pick the result status and the timestamp out of a log row or a server log
     * group.
     */
    private final String statusKey;
    private final String timestampKey;

    private final AccuracyCheckContract.View view;
    private final SyncRepository service;

    private final String materialNumber;
    private final String serialNumber;

    private Exception lastError;

    /**
     * Set only when the tool returns a non-empty list for the logbook; it stays null if that never
     * happens.
     */
    private ArrayList<LogRow> logs;
    /**
     * Set only after the server returns at least one log group.
     */
    private ArrayList<ArrayList<PropSetValue>> logGroups;

    public AccuracyCheckPresenter(AccuracyCheckContract.View view, SyncRepository toolUsageDataService, String materialNumber, String serialNumber ) {
        this.view = view;
        this.service = toolUsageDataService;
        this.materialNumber = materialNumber;
        this.serialNumber = serialNumber;
        this.logbookId = "10755";                 // 0x0002A03
        this.statusKey = "504";                   // 0x001F8
        this.timestampKey = "423";                // 0x001A7
        this.logbookType = "prLogbookACAA";
        this.lastError = new Exception();
    }

    /**
     * Loads the logs of the previous accuracy checks from the tool.
     *
     * Falls back to the server when the tool provides no logs.
     */
    @Override
    public void loadLogs(AbstractToolStatus rawToolStatus) {
        if(rawToolStatus != null) {
            service.loadLogsByTool(rawToolStatus).subscribe(new io.reactivex.observers.DisposableObserver<Map<String, ? extends List<LogRow>>>() {

                /**
                 * Keeps the accuracy check logs extracted from the tool.
                 * @param extractedLogs All logs extracted from device
                 */
                @Override
                public void onNext(Map<String, ? extends List<LogRow>> extractedLogs) {
                    // Other logbooks in the map are ignored, and a null or empty list leaves logs
                    // as it was.
                    if(extractedLogs.containsKey(logbookType)){
                        List<LogRow> rawLogs = extractedLogs.get(logbookType);
                        if(rawLogs != null && !rawLogs.isEmpty()) {
                            ArrayList<LogRow> tmpLogs = new ArrayList<LogRow>();
                            // The rows are copied into a new ArrayList, so logs holds the same
                            // rows in a list of its own.
                            tmpLogs.addAll(rawLogs);
                            logs = tmpLogs;
                        }
                    }
                }

                @Override
                public void onComplete() {
                    // Decided only once the tool stream ends: with no stored rows the server is
                    // asked, otherwise the first cached row is shown.
                    if(logs == null || logs.isEmpty()){
                        fetchLogsFromServer();
                    } else {
                        showCachedResult();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    timber.log.Timber.e(throwable);
                    // Any failure reading from the tool falls back to the server rather than
                    // reporting an error.
                    fetchLogsFromServer();
                }
            });
        } else {
            // Without a tool status the tool is skipped and only the server is asked.
            fetchLogsFromServer();
        }
    }

    private void showCachedResult() {
        String resultStatus = null;
        Date datetime = null;
        if (logs != null) {
            // Only the first row is read; logs is non-empty here because it is only stored when
            // non-empty.
            List<HRIDValue> hridValueList = CollectionsKt.first(logs).getHridValueList();

            // Later matching values overwrite earlier ones, so the last occurrence of each key
            // wins.
            for (HRIDValue value : hridValueList) {
                if (Objects.equals(value.getHrid(), timestampKey)) {
                    // The tool's timestamp is read as milliseconds since the epoch, e.g. "1000"
                    // gives one second after the epoch.
                    datetime = new Date(Long.parseLong(value.getValue()));
                }
                if (Objects.equals(value.getHrid(), statusKey)) {
                    resultStatus = value.getValue();
                }
            }
            // Both a non-empty status and a timestamp are needed; if either is missing the server
            // is asked instead.
            if (resultStatus != null && resultStatus.length() != 0 && datetime != null) {
                AccuracyCheckViewModel viewModel = buildResult(resultStatus, datetime);
                view.showResult(viewModel);
            } else {
                fetchLogsFromServer();
            }
        }
    }

    /**
     * Fetches the logs of the accuracy checks from the server.
     */
    private void fetchLogsFromServer() {
        // The server query uses the material number, serial number and logbook type.
        ToolUsageDataQueryParams request = buildRequest();
        service.loadSensorData(request).subscribe(new io.reactivex.observers.DisposableObserver<List<? extends List<PropSetValue>>>() {
            @Override
            public void onNext(List<? extends List<PropSetValue>> propSetValueList) {
                onLogsLoaded(propSetValueList);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.e(throwable);
                // For an unauthorized error, the server's own status code is passed as the second
                // argument instead of one of the constants.
                if (throwable instanceof UnauthorizedException) {
                    view.showError(ERROR_CODE_FAILURE, ((UnauthorizedException) throwable).getStatusCode());
                    return;
                }
                // DataNotFoundException maps to ERROR_CODE_NO_LOGS, and every other error maps to
                // ERROR_CODE_INCOMPLETE.
                if (throwable instanceof DataNotFoundException) {
                    // Code 404: No data returned from API
                    view.showError(ERROR_CODE_FAILURE, ERROR_CODE_NO_LOGS);
                } else {
                    view.showError(ERROR_CODE_FAILURE, ERROR_CODE_INCOMPLETE);
                }
            }
        });
    }

    /**
     * Builds the view model for the result of an accuracy check.
     *
     * @param resultStatus Code with the result of the accuracy check
     */
    private AccuracyCheckViewModel buildResult(String resultStatus, Date datetime) {
        int resultDrawable;
        // The interrupted description is loaded first, so any status other than the three matched
        // ones is shown as interrupted, with its solution text.
        String statusDescription = view.getContext().getString(R.string.accuracy_check_reset_interrupted);
        String solution;
        switch (resultStatus) {
            case "succadj":
                statusDescription = view.getContext().getString(R.string.accuracy_check_reset_successful);
                resultDrawable = R.drawable.accuracy_accurate;
                // Successful results carry no solution text.
                solution = null;
                break;
            case "locked":
                statusDescription = view.getContext().getString(R.string.accuracy_check_tool_inaccurate);
                resultDrawable = R.drawable.accuracy_blocked;
                solution = view.getContext().getString(R.string.accuracy_check_tool_inaccurate_solution);
                break;
            case "succwoadj":
                statusDescription = view.getContext().getString(R.string.accuracy_check_tool_accurate);
                resultDrawable = R.drawable.accuracy_accurate;
                solution = null;
                break;
            default:
                solution = view.getContext().getString(R.string.accuracy_check_reset_interrupted_solution);
                resultDrawable = R.drawable.accuracy_interrupted;
        }

        return new AccuracyCheckViewModel(resultStatus, resultDrawable, statusDescription, formatDate(datetime), solution);
    }
    

    private String formatDate(Date datetime) {
        // Joins the local date and time with " @ ", e.g. date + " @ " + time, and inserts that
        // text into the accuracy_check_date format string.
        String formattedDate = DateUtils2.formatDateLocal(datetime) + " @ " + DateUtils2.formatTime(datetime,view.getContext());

        String rawString = view.getContext().getString(R.string.accuracy_check_date);
        return String.format(rawString, formattedDate);
    }

    /**
     * Handles the logs received from the server.
     *
     * @param rawLogGroups Raw data received from server
     */
    private void onLogsLoaded(List<? extends List<PropSetValue>> rawLogGroups) {
        // An empty response is reported as no logs, and nothing is stored.
        if (rawLogGroups.isEmpty()) {
            view.showError(ERROR_CODE_FAILURE, ERROR_CODE_NO_LOGS);
            return;
        }

        // Every group is copied for the history, but only the first group is searched for the
        // result.
        this.logGroups = copyToNestedLists(rawLogGroups);
        List<PropSetValue> logsExtracted = rawLogGroups.get(0);

        String result = "";
        String datetime = "";
        for (PropSetValue propSetValue : logsExtracted) {
            if (Objects.equals(propSetValue.getHrid(), timestampKey)) {
                datetime = propSetValue.getValue();
                // continue means a property taken as the timestamp is not also tested as the
                // status; the last match for each key wins.
                continue;
            }
            if (Objects.equals(propSetValue.getHrid(), statusKey)) {
                result = propSetValue.getValue();
            }
        }
        // A missing status or timestamp gives ERROR_CODE_INCOMPLETE; the server's timestamp is
        // parsed as ISO UTC, unlike the tool's millisecond value.
        if (result.length() == 0 || datetime.length() == 0) {
            view.showError(ERROR_CODE_FAILURE, ERROR_CODE_INCOMPLETE);
        } else {
            view.showResult(buildResult(result, DateUtils2.parseIsoUtc(datetime)));
        }
    }

    /**
     * Copies the log groups into mutable Java lists
     *
     * @param rawLogGroups logs as they are coming from the server
     * @return Java list of Java lists
     */
    private ArrayList<ArrayList<PropSetValue>> copyToNestedLists(List<? extends List<PropSetValue>> rawLogGroups) {
        ArrayList<ArrayList<PropSetValue>> logGroups = new ArrayList<ArrayList<PropSetValue>>();
        for (List<PropSetValue> logs : rawLogGroups) {
            // Each inner list is copied into a new ArrayList, while the PropSetValue objects
            // themselves are shared with the input.
            logGroups.add(new ArrayList<PropSetValue>(logs));
        }
        return logGroups;
    }

    private ToolUsageDataQueryParams buildRequest() {
        return new ToolUsageDataQueryParams(materialNumber, serialNumber, logbookType);
    }

    @Override
    public AccuracyCheckHistoryScreenDTO createHistory() {
        // Either list can be null, depending on which path ran before this call.
        return new AccuracyCheckHistoryScreenDTO(logs, logGroups);
    }

    /**
     * DataCallback methods are not used by this presenter.
     */
    @Override
    public void onDataLoaded() {
        // Interface implementation
    }

    @Override
    public void onDataFailed() {
        // Interface implementation
    }
}
