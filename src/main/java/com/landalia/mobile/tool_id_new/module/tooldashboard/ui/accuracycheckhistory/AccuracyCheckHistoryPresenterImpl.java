/*
 * Presenter that builds the accuracy-check history for a date range by merging tool and cloud
 * records into one date-sorted map, then shows the entries inside the range, newest first. A first
 * load with a tool status asks the tool for its logbook and then continues with the cloud query
 * whether the tool step succeeded or failed; without a status only the cloud is queried. Parsed
 * entries stay cached in logsByDate, so later loads only re-filter them until onDataFailed clears
 * the cache.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.NoDataFoundException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;
import com.landalia.mobile.tool_id_new.feature.ble.command.HRIDValue;
import com.landalia.mobile.tool_id_new.feature.ble.command.HiDaMoGroupResourceQueryParams;
import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;
import com.landalia.mobile.tool_id_new.feature.logsync.SyncRepository;
import com.landalia.mobile.tool_id_new.feature.sensor.model.ToolUsageDataQueryParams;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.stream.Collectors;

/**
 * Accuracy Check Presenter Handles all the data manipulation required by the view (activity)
 */
public final class AccuracyCheckHistoryPresenterImpl implements AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter {

    private final ToolDataSource toolDataSource;
    private final SyncRepository toolUsageDataService;
    /**
     * Supplies the context for resolving status strings in createNode and receives the history or
     * error result.
     */
    private AccuracyCheckHistoryContract.AccuracyCheckHistoryView view;
    private final String materialNumber;
    private final String serialNumber;
    /**
     * Command code placed in the tool group request built by createGroupRequest.
     */
    private final String commandCode = "10755";
    /**
     * Logbook identifier used both in the tool group request and in the cloud usage request.
     */
    private final String logbookCode = "prLogbookACAA";
    /**
     * Property id whose value parseToolLogs and parseCloudLogs read as the row's result status.
     */
    private final String resultKey = "504";
    /**
     * Property id whose value is read as the row's date: epoch milliseconds for tool rows, an ISO
     * UTC string for cloud rows.
     */
    private final String dateKey = "423";
    /**
     * Page number passed with each showError call.
     */
    private final int defaultPage = 1;
    private final int retentionDays = 365;


    /**
     * Ascending by date and shared by both sources, so a tool row and a cloud row with the same
     * date collapse into one entry, the later-parsed one winning; it persists across loads as the
     * cache.
     */
    private SortedMap<Date, AccuracyCheckHistoryNode> logsByDate = MapsKt.sortedMapOf(new Pair[0]);

    public AccuracyCheckHistoryPresenterImpl(
        AccuracyCheckHistoryContract.AccuracyCheckHistoryView view,
        ToolDataSource toolDataSource,
        SyncRepository toolUsageDataService,
        String materialNumber,
        String serialNumber
    ) {
        this.view = view;
        this.toolDataSource = toolDataSource;
        this.toolUsageDataService = toolUsageDataService;
        this.materialNumber = materialNumber;
        this.serialNumber = serialNumber;
    }

    public final int getDefaultPage() {
        return defaultPage;
    }

    @Override
    public void loadAccuracyCheckHistoryData(final Date fromDate, final Date toDate, final AbstractToolStatus status) {
        // A non-empty cache means data was already parsed, by an earlier load or by onLogsLoaded,
        // so the range is only re-filtered and status is ignored.
        if (logsByDate == null || logsByDate.isEmpty()) {
            loadWithStatus(fromDate, toDate, status);
        } else {
            showFilteredLogs(fromDate, toDate);
        }
    }

    private void loadWithStatus(final Date fromDate, final Date toDate, final AbstractToolStatus status) {
        if (status != null) {
            HiDaMoGroupResourceQueryParams historyRequest = createGroupRequest(status);
            loadToolLogs(fromDate, toDate, historyRequest);
        } else {
            loadToolUsageLogs(fromDate, toDate);
        }
    }

    private HiDaMoGroupResourceQueryParams createGroupRequest(AbstractToolStatus status) {
        // Log index, signedness and entry index size keep the class's defaults (0, false, 8).
        return new HiDaMoGroupResourceQueryParams(
            status,
            commandCode,
            0,
            false,
            logbookCode,
            8
        );
    }


    private void loadToolLogs(final Date fromDate, final Date toDate, HiDaMoGroupResourceQueryParams historyRequest) {
        // The tool query runs on the IO scheduler, parsing happens inside flatMapCompletable on
        // that thread, and only the observer callbacks run on the main thread.
        toolDataSource.listTools(historyRequest)
            .flatMapCompletable(this::buildToolLogsCompletable)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                new io.reactivex.CompletableObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A tool failure, including NoDataFoundException for an empty logbook, is
                        // not reported; the cloud is queried anyway so history can still appear.
                        reloadToolUsageLogs(fromDate, toDate);
                    }

                    @Override
                    public void onComplete() {
                        reloadToolUsageLogs(fromDate, toDate);
                    }
                }
            );
    }

    private io.reactivex.Completable buildToolLogsCompletable(List<LogRow> logRow) {
        // Turning a null or empty result into an error sends the flow to onError, which still
        // leads to the cloud load.
        if (logRow == null || logRow.isEmpty()) {
            return io.reactivex.Completable.error(new NoDataFoundException());
        } else {
            parseToolLogs(logRow);
            return io.reactivex.Completable.complete();
        }
    }

    private void parseToolLogs(List<LogRow> logRow) {
        for (LogRow row : logRow) {
            Date rowDate = null;
            String rowStatus = null;
            for (HRIDValue hridValue : row.getHridValueList()) {
                // The catch is per value, so a malformed date is logged and leaves rowDate unset,
                // dropping that row without stopping the remaining rows.
                try {
                    if (Objects.equals(hridValue.getHrid(), dateKey)) {
                        rowDate = new Date(Long.parseLong(hridValue.getValue()));
                    }
                    if (Objects.equals(hridValue.getHrid(), resultKey)) {
                        rowStatus = hridValue.getValue();
                    }
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            }

            // A row needs both a date and a non-empty status; for example a row with a date but
            // status "" is skipped, and a later row with an already stored date replaces the
            // earlier node.
            if (rowDate != null && rowStatus != null && !rowStatus.isEmpty()) {
                logsByDate.put(rowDate, createNode(rowStatus, rowDate));
            }
        }
    }

    private void reloadToolUsageLogs(final Date fromDate, final Date toDate) {
        loadToolUsageLogs(fromDate, toDate);
    }

    /**
     * Bounds are inclusive: with from at 1000 ms and to at 2000 ms, keys at 999, 1000, 2000 and
     * 2001 ms keep only 1000 and 2000. The LinkedHashMap keeps the sorted map's ascending order,
     * and the merge function is never reached because the keys are already unique.
     */
    private Map<Date, AccuracyCheckHistoryNode> filterLogsByDate(final Date from, final Date to) {
        return logsByDate.entrySet()
            .stream()
            .filter(item -> item.getKey().getTime() >= from.getTime() && item.getKey().getTime() <= to.getTime())
            .collect(Collectors.toMap(
                Map.Entry::getKey,
                Map.Entry::getValue,
                (v1, v2) -> v1,
                LinkedHashMap::new
            ));
    }

    /**
     * Starts from the interrupted text and icon; only the three exact strings below change them,
     * so any other status value is shown as interrupted.
     */
    private AccuracyCheckHistoryNode createNode(String status, Date date) {
        String statusDescription = view.getContext().getString(R.string.accuracy_check_reset_interrupted);
        int icon = R.drawable.history_interrupted;

        switch (status) {
            case "locked":
                statusDescription = view.getContext().getString(R.string.accuracy_check_tool_inaccurate);
                icon = R.drawable.history_blocked;
                break;
            case "succwoadj":
                statusDescription = view.getContext().getString(R.string.accuracy_check_tool_accurate);
                icon = R.drawable.history_accurate;
                break;
            case "succadj":
                statusDescription = view.getContext().getString(R.string.accuracy_check_reset_successful);
                icon = R.drawable.history_accurate;
                break;
        }

        return new AccuracyCheckHistoryNode(date, icon, statusDescription);
    }

    private void loadToolUsageLogs(final Date fromDate, final Date toDate) {
        ToolUsageDataQueryParams requestParams = createToolUsageRequest();
        toolUsageDataService.loadSensorData(requestParams)
            .flatMapCompletable(this::buildCloudLogsCompletable)
            .subscribe(new io.reactivex.CompletableObserver() {
                   @Override
                   public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                   }

                   @Override
                   public void onError(Throwable e) {
                       timber.log.Timber.e(e);
                       // An authorization failure is shown with the exception's own status code;
                       // every other error, including NoDataFoundException for an empty result,
                       // falls back to whatever is already cached.
                       if (e instanceof UnauthorizedException) {
                           view.showError(
                               getDefaultPage(),
                               ((UnauthorizedException) e).getStatusCode()
                           );
                       } else {
                           loadCloudLogs(fromDate, toDate);
                       }
                   }

                   @Override
                   public void onComplete() {
                       // Reached only after parseCloudLogs has added the cloud rows, so the filter
                       // sees them together with any tool entries parsed earlier.
                       applyFilter(fromDate, toDate);
                   }
               }
            );

    }

    private void loadCloudLogs(final Date fromDate, final Date toDate) {
        showCachedLogs(fromDate, toDate);
    }

    private void showCachedLogs(Date fromDate, Date toDate) {
        // Error code 4 is shown when neither source left anything in the cache.
        if (logsByDate == null || logsByDate.isEmpty()) {
            view.showError(defaultPage, 4);
        } else {
            showFilteredLogs(fromDate, toDate);
        }
    }

    private void applyFilter(Date fromDate, Date toDate) {
        showFilteredLogs(fromDate, toDate);
    }

    private void showFilteredLogs(final Date fromDate, final Date toDate) {

        Map<Date, AccuracyCheckHistoryNode> filteredLogs = filterLogsByDate(fromDate, toDate);

        // Error code 10 is shown when no cached entry falls inside the range.
        if (filteredLogs == null || filteredLogs.isEmpty()) {
            view.showError(defaultPage, 10);
        } else {
            // Reversing the ascending values gives newest first: entries at 1000, 2000 and 3000 ms
            // are shown as 3000, 2000, 1000.
            view.showHistory(new AccuracyCheckHistoryViewModel(CollectionsKt.reversed(CollectionsKt.toList(filteredLogs.values()))));
        }
    }

    private io.reactivex.Completable buildCloudLogsCompletable(final List<? extends List<PropSetValue>> results) {
        if (results == null || results.isEmpty()) {
            return io.reactivex.Completable.error(new NoDataFoundException());
        } else {
            parseCloudLogs(results);
            return io.reactivex.Completable.complete();
        }
    }

    private void parseCloudLogs(List<? extends List<PropSetValue>> results) {
        for (List<PropSetValue> row : results) {
            Date rowDate = null;
            String rowStatus = null;
            for (PropSetValue value : row) {
                try {
                    if (Objects.equals(value.getHrid(), dateKey)) {
                        // Cloud dates arrive as ISO text in UTC, unlike tool dates in epoch
                        // milliseconds; a parse failure is caught below and drops the row the same
                        // way.
                        rowDate = DateUtils2.parseIsoUtc(value.getValue());
                    }
                    if (Objects.equals(value.getHrid(), resultKey)) {
                        rowStatus = value.getValue();
                    }
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            }

            if (rowDate != null && rowStatus != null && !rowStatus.isEmpty()) {
                logsByDate.put(rowDate, createNode(rowStatus, rowDate));
            }
        }
    }

    private ToolUsageDataQueryParams createToolUsageRequest() {
        // 24 marks the fourth and fifth parameters as defaulted
        return new ToolUsageDataQueryParams(
            materialNumber,
            serialNumber,
            logbookCode,
            null,
            null,
            24,
            null
        );
    }

    /**
     * Fills the cache from rows fetched elsewhere without showing anything, so a following
     * loadAccuracyCheckHistoryData only filters; a null argument is skipped.
     */
    @Override
    public void onLogsLoaded(List<LogRow> logRow, List<? extends List<PropSetValue>> propSetValue) {
        if (logRow != null) {
            parseToolLogs(logRow);
        }

        if (propSetValue != null) {
            parseCloudLogs(propSetValue);
        }
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onDataFailed() {
        // Emptying the cache makes the next loadAccuracyCheckHistoryData query the sources again
        // instead of re-filtering.
        logsByDate.clear();
    }
}
