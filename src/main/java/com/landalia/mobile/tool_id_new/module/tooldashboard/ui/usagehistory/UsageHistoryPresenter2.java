/*
 * Loads a tool's usage history through the injected UsageHistoryPresenter, keeps the daily entries
 * in memory, and pushes fixed 1, 7, 30 and 365-day totals plus a custom date-range report to the
 * ActivityHost view. Tools whose model code contains BX3 are loaded directly. For any other tool,
 * startLiveData registers this object as a DeviceManager listener and scans for the tool, and each
 * status the scan delivers triggers a fresh load. Loads and scans run on the RxJava io scheduler
 * and deliver on the Android main thread, where the observers update entries and state.
 * stopLiveData undoes startLiveData: it disposes both subscriptions and, for non-BX3 tools,
 * releases the connector and cancels the pending refresh.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import android.app.Activity;
import android.os.Handler;
import android.text.format.DateUtils;

import com.landalia.ble.scan.ScanStopReason;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.ScanStoppedException;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.common.export.Exporter;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerCustomTimeframe;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerDefaultTimeframe;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerNode;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.export.ExportFormat;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.export.ExportFormatter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.model.UsageRange;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UsageHistoryPresenter2 implements DeviceManager.DeviceListener,
                                                UsageHistoryContract.View2 {

    private UsageHistoryPresenter source;
    private UsageHistoryContract.ActivityHost view;
    private DeviceManager connector;
    private String toolId;
    /**
     * Last tool status seen, reused by reload and the connector callbacks. It stays null until a
     * scan or a caller supplies one, and BX3 loads set it to null.
     */
    private AbstractToolStatus state;
    private ExporterFactory exporterFactory;
    private Settings2 settings;
    private MaterialCatalog toolTypeResolver;
    /**
     * Daily entries from the latest load. The range arithmetic treats index i as i days back from
     * today, since buildReport picks entries by day offsets from the current date. The list is
     * cleared at the start of each load and appended to on every emission.
     */
    private List<ActivityTrackerNode> entries = new ArrayList<>();
    /**
     * Default report range, used only for the summary built right after a load. showDateRange does
     * not change these fields.
     */
    private Calendar startDate, endDate;
    private ExportFormatter exportFormatter;
    /**
     * Fixed in the constructor. It selects the direct-load path that bypasses the connector, and
     * it enables dropping "-" entries.
     */
    private boolean isBx3;
    private Disposable loadSubscription;
    private Disposable scanSubscription;

    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper. The
     * presenter must therefore be built on a thread that has one, and refreshTask runs on that
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Fallback reload posted by startLiveData. It uses whatever state holds when it fires.
     */
    private Runnable refreshTask = () -> reload();

    public UsageHistoryPresenter2(UsageHistoryPresenter source,
                                 UsageHistoryContract.ActivityHost view,
                                 DeviceManager connector,
                                 String toolId,
                                 ExporterFactory exporterFactory,
                                 MaterialCatalog toolTypeResolver,
                                 Settings2 settings,
                                 ExportFormatter exportFormatter) {

        // Only exporterFactory may be null. An export then fails into the share-failed dialog.
        if (source == null ||
                view == null ||
                connector == null ||
                toolId == null ||
                toolTypeResolver == null ||
                settings == null ||
                exportFormatter == null) {
            throw new IllegalArgumentException();
        }

        this.source = source;
        this.view = view;
        this.connector = connector;
        this.toolId = toolId;
        this.exporterFactory = exporterFactory;
        this.settings = settings;
        this.toolTypeResolver = toolTypeResolver;
        this.exportFormatter = exportFormatter;

        // A plain substring match, so BX3BT also counts. toolTypeResolver was null-checked above
        // before this first use.
        isBx3 = toolTypeResolver.findModelFromCode(toolId).contains("BX3");

        initDateRange();
    }

    private void reload() {
        loadUsage(state);
    }

    @Override
    public void showToolId(AbstractToolStatus status) {
        loadUsage(status);
    }

    private void loadUsage(AbstractToolStatus status){
        // The status is stored before stopLiveData runs. stopLiveData disposes any earlier load
        // and scan, and for non-BX3 tools it releases the connector, so a load triggered by a scan
        // result also ends that scan.
        state = status;
        stopLiveData();

        entries.clear();

        Observable<List<ActivityTrackerNode>> loader = source.loadUsageHistory(status, toolId);
        // A null loader is reported as an error with code 0, and no subscription is made.
        if (loader == null) {
            view.showError(21, 0);
            return;
        }
        loadSubscription = loader.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<ActivityTrackerNode>>() {
                    @Override
                    public void onNext(List<ActivityTrackerNode> entries) {

                        // Each emission is appended, so a loader that emits several lists builds
                        // one combined history. Both views are rebuilt from the whole accumulated
                        // list every time.
                        if (!entries.isEmpty()) {
                            UsageHistoryPresenter2.this.entries.addAll(entries);
                            view.showUsageRecords(buildSummary());
                            view.showUsageSummary(buildReport(UsageHistoryPresenter2.this.entries, startDate.getTime(), endDate.getTime()));
                        } else {
                            view.showError(21, 10);
                        }
                        // The status is shown whether or not any entries arrived.
                        if (status != null) {
                            view.showFasteningStatus(6, status);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only service errors carry a status code, read by casting to
                        // UnauthorizedException. Every other failure reports 0.
                        if (NetworkErrors.isServiceError(e)) {
                            UnauthorizedException exception = (UnauthorizedException) e;
                            view.showError(21, exception.getStatusCode());
                        } else {
                            view.showError(21, 0);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showDateRange(Date start, Date end) {
        // Uses the entries already in memory and does not reload. The stored startDate and endDate
        // stay as they were.
        view.showUsageSummary(buildReport(entries, start, end));
    }

    @Override
    public String getLocalizedString(String timestamp) {
        Date parsedDate = source.parseDate(timestamp);
        String relativeTime = "";
        // An unparseable timestamp yields an empty string. Otherwise the span is relative to now
        // with a minimum resolution of one minute.
        if (parsedDate != null) {
            relativeTime = DateUtils.getRelativeTimeSpanString(parsedDate.getTime(), System.currentTimeMillis(), 60000).toString();
        }
        return relativeTime;
    }

    // Counts fastenings between the entry at position and the one duration entries further, using the cumulative totals.
    private UsageRange buildRange(int position, int duration) {
        int size = entries.size();
        int last = size - 1;
        UsageRange usageRange = new UsageRange();
        int startTotalIndex, endTotalIndex, fastNum, ctrNum;
        boolean isDurationExceedsTotal;

        try {
            // An empty history gives a cleared range. A position past the end gives an untouched
            // default range.
            if (entries.isEmpty()) {
                usageRange.clear();
                return usageRange;
            }
            if (position > last) {
                return usageRange;
            } else if (position == last) {
                usageRange.setCtr(entries.get(last).getNoOfCTRFastening());
                usageRange.setFastening(entries.get(last).getNoOfFastening());
                return usageRange;
            }

            startTotalIndex = position;
            endTotalIndex = duration + position;
            // Subtracting the cumulative total at position+duration leaves the fastenings of days
            // position to position+duration-1. For example, cumulative 500 at index 0 and 430 at
            // index 7 gives 70 for a 7-day range.
            isDurationExceedsTotal = (endTotalIndex > last);

            fastNum = Integer.parseInt(entries.get(startTotalIndex).getCumulativeNoOfFastening());
            ctrNum = Integer.parseInt(entries.get(startTotalIndex).getCumulativeNoOfCTRFastening());

            // When the window runs past the oldest entry, the baseline is the total just before
            // the oldest day: its cumulative minus its own count. For example, index 0 cumulative
            // 500, and last cumulative 100 with 20 that day, gives 500 - 80 = 420.
            if (isDurationExceedsTotal) {
                fastNum -= (Integer.parseInt(entries.get(last).getCumulativeNoOfFastening()) -
                        StringUtils.parseIntOrZero(entries.get(last).getNoOfFastening()));
                ctrNum -= (Integer.parseInt(entries.get(last).getCumulativeNoOfCTRFastening()) -
                        Integer.parseInt(entries.get(last).getNoOfCTRFastening()));
                usageRange.setFastening(String.valueOf(fastNum));
                usageRange.setCtr(String.valueOf(ctrNum));
            } else {
                fastNum -= Integer.parseInt(entries.get(endTotalIndex).getCumulativeNoOfFastening());
                ctrNum -= Integer.parseInt(entries.get(endTotalIndex).getCumulativeNoOfCTRFastening());
                usageRange.setFastening(String.valueOf(fastNum));
                usageRange.setCtr(String.valueOf(ctrNum));
            }
        } catch (Exception e) {
            Timber.w(e.toString());
        }
        return usageRange;
    }

    private ActivityTrackerDefaultTimeframe buildSummary() {
        // All four ranges start at index 0, today's entry, and differ only in how many days they
        // span.
        UsageRange oneDayRange = buildRange(0, 1);
        UsageRange sevenDaysRange = buildRange(0, 7);
        UsageRange thirtyDaysRange = buildRange(0, 30);
        UsageRange threeHundredSixtyFiveDaysRange = buildRange(0, 365);
        return ActivityTrackerDefaultTimeframe.create(oneDayRange.getFastening(),
                        sevenDaysRange.getFastening(),
                        thirtyDaysRange.getFastening(),
                        threeHundredSixtyFiveDaysRange.getFastening(),
                        oneDayRange.getCtr(),
                        sevenDaysRange.getCtr(),
                        thirtyDaysRange.getCtr(),
                        threeHundredSixtyFiveDaysRange.getCtr(),
                        lastEntryId());
    }

    /**
     * Returns the activity date of the final entry after BX3 "-" days are removed, or an empty
     * string if none remain.
     */
    private String lastEntryId() {
        List<ActivityTrackerNode> nodes = withoutIgnored(entries);
        if (nodes.isEmpty()) {
            return "";
        }
        return nodes.get(nodes.size() - 1).getActivityDate();
    }

    private ActivityTrackerCustomTimeframe buildReport(List<ActivityTrackerNode> entries,
                                                       Date startDate,
                                                       Date endDate) {
        if (entries == null) {
            throw new IllegalArgumentException();
        }

        Date currentDate = new Date();
        // offset counts days from endDate back to today, and duration is inclusive. For example,
        // the default range from 29 days ago to today gives offset 0 and duration 30. A 7-day
        // range ending yesterday gives offset 1 and duration 7, which selects entries 1 to 7.
        int offset = DateUtils2.daysBetween(endDate, currentDate);
        int duration = DateUtils2.daysBetween(startDate, endDate) + 1;
        List<ActivityTrackerNode> list = new ArrayList<>();

        // Totals are computed before the bounds check, so even the empty-list result carries them.
        UsageRange ranges = buildRange(offset, duration);
        // offset equal to the size still passes and gives an empty subList below.
        if (offset > entries.size()) {
            return ActivityTrackerCustomTimeframe.create(list,
                    list,
                    ranges.getFastening(),
                    ranges.getCtr());
        }

        // subList returns a view backed by this presenter's entries, not a copy. groupByMonth may
        // return that view unchanged.
        if (entries.size() >= duration + offset) {
            list = entries.subList(offset, offset + duration);
        } else {
            list = entries.subList(offset, entries.size());
        }

        // The first list has BX3 "-" days removed, while the grouping works on the unfiltered
        // sublist.
        return ActivityTrackerCustomTimeframe.create(withoutIgnored(list),
                groupByMonth(list),
                ranges.getFastening(),
                ranges.getCtr());
    }

    // BX3 tools report "-" for days without data; those entries are dropped.
    private List<ActivityTrackerNode> withoutIgnored(List<ActivityTrackerNode> activityNodes) {
        // Removal happens on a copy, so the caller's list, possibly a view of entries, is not
        // modified.
        List<ActivityTrackerNode> filteredList = new ArrayList<>(activityNodes);
        if (isBx3) {
            for (ActivityTrackerNode node : activityNodes) {
                if (node.getNoOfFastening().equals("-")) {
                    filteredList.remove(node);
                }
            }
        }
        return filteredList;
    }

    private List<ActivityTrackerNode> groupByMonth(List<ActivityTrackerNode> activityNodes) {
        // Under 30 nodes, the daily list is returned as given.
        if (activityNodes.size() < 30) {
            return activityNodes;
        }
        List<ActivityTrackerNode> temp = new ArrayList<>();
        Calendar calendar;
        int oldMonth = -1;
        String oldDate = "";
        int firingCount = 0;
        int cumulativeFiringCount = 0;
        int firingCtr = 0;
        int cumulativeCtr = 0;

        for (int i = 0; i < activityNodes.size(); i++) {
            try {
                calendar = Calendar.getInstance();
                calendar.setTime(DateUtils2.parseDateLocal(activityNodes.get(i).getActivityDate()));

                if (oldMonth == -1) {
                    oldMonth = calendar.get(Calendar.MONTH);
                    String monthName = DateUtils2.formatDatePattern(calendar.getTime(), "MMM yyyy");
                    oldDate = monthName;
                }

                // Consecutive nodes are grouped while their month field matches. The year is not
                // compared, and the label is taken from the group's first date in MMM yyyy form.
                if (calendar.get(Calendar.MONTH) == oldMonth) {
                    firingCount += StringUtils.parseIntOrZero(activityNodes.get(i).getNoOfFastening());
                    cumulativeFiringCount += StringUtils.parseIntOrZero(activityNodes.get(i).getCumulativeNoOfFastening());
                    firingCtr += StringUtils.parseIntOrZero(activityNodes.get(i).getNoOfCTRFastening());
                    cumulativeCtr += StringUtils.parseIntOrZero(activityNodes.get(i).getCumulativeNoOfCTRFastening());
                } else {
                    // On a month change, this group's cumulative sum is first added onto the
                    // previous group node, and then this group's node is appended. For example, if
                    // March's cumulative values sum to 300 and April's to 200, the March node ends
                    // with 500 and the April node with 200.
                    addToLastGroup(temp, cumulativeFiringCount, cumulativeCtr);
                    temp.add(ActivityTrackerNode.create(oldDate,
                            String.valueOf(firingCount),
                            String.valueOf(cumulativeFiringCount),
                            String.valueOf(firingCtr),
                            String.valueOf(cumulativeCtr)));

                    oldMonth = calendar.get(Calendar.MONTH);
                    String newMonth = DateUtils2.formatDatePattern(calendar.getTime(), "MMM yyyy");
                    oldDate = newMonth;
                    firingCount = StringUtils.parseIntOrZero(activityNodes.get(i).getNoOfFastening());
                    cumulativeFiringCount = StringUtils.parseIntOrZero(activityNodes.get(i).getCumulativeNoOfFastening());
                    firingCtr = StringUtils.parseIntOrZero(activityNodes.get(i).getNoOfCTRFastening());
                    cumulativeCtr = StringUtils.parseIntOrZero(activityNodes.get(i).getCumulativeNoOfCTRFastening());
                }

                // The final group is emitted here, after the same carry onto the group before it.
                // If it is the first group, the carry is skipped.
                if (i == activityNodes.size() - 1) {
                    addToLastGroup(temp, cumulativeFiringCount, cumulativeCtr);
                    temp.add(ActivityTrackerNode.create(oldDate,
                            String.valueOf(firingCount),
                            String.valueOf(cumulativeFiringCount),
                            String.valueOf(firingCtr),
                            String.valueOf(cumulativeCtr)));
                }
            } catch (Exception e) {
                Timber.w(e.toString());
            }
        }
        return temp;
    }

    /**
     * Does nothing on an empty list. Otherwise the last node is replaced by a new one with the
     * same date and daily counts and with the given cumulative values added to its own.
     */
    private void addToLastGroup(List<ActivityTrackerNode> entries, int cumulativeFiringCount, int cumulativeCtr) {
        if (CollectionUtils.isNotEmpty(entries)) {
            ActivityTrackerNode lastNode = entries.get(entries.size() - 1);
            int lastNodeCumulativeFiring = StringUtils.parseIntOrZero(lastNode.getCumulativeNoOfFastening()) + cumulativeFiringCount;
            int lastNodeCumulativeCtr = StringUtils.parseIntOrZero(lastNode.getCumulativeNoOfCTRFastening()) + cumulativeCtr;
            ActivityTrackerNode newNode = ActivityTrackerNode.create(lastNode.getActivityDate(),
                    lastNode.getNoOfFastening(),
                    String.valueOf(lastNodeCumulativeFiring),
                    lastNode.getNoOfCTRFastening(),
                    String.valueOf(lastNodeCumulativeCtr));
            entries.remove(entries.size() - 1);
            entries.add(newNode);
        }
    }

    // Default range is the last 30 days, but never earlier than 2018-01-01.
    private void initDateRange() {
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // Calendar is lenient by default, so a negative day of the year rolls back into the
        // previous year. For example, day 10 gives day -19, which lands in the previous December.
        // Together with today the span is 30 days.
        startDate.set(Calendar.DAY_OF_YEAR, endDate.get(Calendar.DAY_OF_YEAR) - 29);

        Date minDate = DateUtils2.parseDatePattern("2018-01-01", "yyyy-MM-dd");
        if (startDate.getTime().before(minDate)) {
            startDate.setTime(minDate);
        }
    }

    @Override
    public void startLiveData() {
        // BX3 tools skip the connector entirely and load with a null status.
        if (isBx3) {
            loadUsage((AbstractToolStatus) null);
        } else {
            connector.addListener(this);
            // Both location and a connection are required to scan. The 10-second refresh reloads
            // with the stored state if no status has cancelled it first.
            if (connector.isLocationEnabled() && connector.isConnected()) {
                connectWithRetry(toolId);
                handler.postDelayed(refreshTask, 10000);
            } else if (!connector.isLocationEnabled()) {
                view.showFasteningStatus(1, state);
                loadUsage(state);
            } else {
                view.showFasteningStatus(3, state);
                loadUsage(state);
            }
        }
    }

    @Override
    public void stopLiveData() {
        // Disposing both subscriptions stops callbacks from touching entries or state after the
        // stop.
        if (loadSubscription != null) loadSubscription.dispose();
        if (scanSubscription != null) scanSubscription.dispose();
        // BX3 tools never registered with the connector, so there is nothing to release.
        if (isBx3) return;
        connector.release();
        connector.removeListener();
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onDeviceConnected() {
        // Restarts the whole start sequence, scan included, once a connection is confirmed.
        if (connector.isConnected()) {
            startLiveData();
        }
    }

    @Override
    public void onDeviceDisconnected() {
        view.showFasteningStatus(1, state);
    }

    @Override
    public void onDeviceError() {
        // A device error restarts live data only while location is enabled. Otherwise the last
        // shown status stays.
        if (connector.isLocationEnabled()) {
            startLiveData();
        }
    }

    @Override
    public void onBluetoothDisabled() {
        // Requires the view's context to be an Activity, or the cast throws.
        connector.enableBluetooth((Activity) view.getContext());
    }

    @Override
    public void onBluetoothDenied() {
        connector.stopScanning();
    }

    @Override
    public void onDeviceUpdated() {
        view.showFasteningStatus(3, state);
    }

    // Scans again as long as the scan stops on a timeout.
    private void connectWithRetry(String toolId) {
        Observable<AbstractToolStatus> loader = connector.getDevice(view.getContext().getApplicationContext(), toolId);
        // The status is shown before subscribing, even when getDevice returns null and no scan
        // starts.
        view.showFasteningStatus(5, state);
        if (loader != null) {
            scanSubscription = loader.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableObserver<AbstractToolStatus>() {
                        @Override
                        public void onNext(AbstractToolStatus status) {
                            // showToolId reloads the history and, through stopLiveData, disposes
                            // this scan and cancels the refresh. The explicit removeCallbacks
                            // repeats that cancel.
                            state = status;
                            view.showFasteningStatus(6, status);
                            showToolId(status);
                            handler.removeCallbacks(refreshTask);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d(e);
                            // Only a timeout with a non-null reason starts another scan, which
                            // replaces scanSubscription. Other errors are only logged.
                            if (e instanceof ScanStoppedException) {
                                ScanStopReason scanResult = ((ScanStoppedException) e).getScanResult();
                                if (scanResult != null) {
                                    if (scanResult.equals(ScanStopReason.TIMEOUT)) {
                                        connectWithRetry(toolId);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void showToolDetails(ActivityTrackerCustomTimeframe usageRanges, String toolId, String toolType) {
        // A null report or a blank id or type fails straight into the share-failed dialog.
        if (usageRanges == null || !StringUtils.isNotBlank(toolId) || !StringUtils.isNotBlank(toolType)) {
            view.showErrorDialog(new ToolCredentials(
                    view.getContext().getString(R.string.share_failed_title),
                    view.getContext().getString(R.string.share_failed_msg)
            ));
            return;
        }

        try {
            ExportFormat format;
            // The model name chosen here decides which formatter layout is used. Any other model
            // throws and ends in the dialog.
            switch (toolTypeResolver.findModel(toolType)) {
                case "DX9":
                    format = exportFormatter.format(2, usageRanges.getListData());
                    break;
                case "DX5":
                    format = exportFormatter.format(1, usageRanges.getListData());
                    break;
                case "BX3":
                case "BX3BT":
                    format = exportFormatter.format(3, usageRanges.getListData());
                    break;
                // DX460 and unknown models cannot be exported
                case "DX460":
                default:
                    throw new UnsupportedOperationException();
            }
            // Each null result from formatting, the factory or the export is turned into an
            // exception. That way one catch shows the same share-failed dialog for every failure.
            if (format == null) throw new UnsupportedOperationException();
            Exporter exporter = exporterFactory.create("csv");
            if (exporter == null) throw new UnsupportedOperationException();
            File file = exporter.export(toolId, format.getRows());
            if (file == null) throw new UnsupportedOperationException();
            view.shareExportFile(file);
        } catch (Exception e) {
            view.showErrorDialog(
                    new ToolCredentials(
                            view.getContext().getString(R.string.share_failed_title),
                            view.getContext().getString(R.string.share_failed_msg)
                    )
            );
        }
    }

    @Override
    public boolean isLiveDataVisible() {
        // Reads the usage-history flag from settings on every call.
        return settings.isUsageHistoryEnabled();
    }

    @Override
    public void retryLoading() {
        // Only sets the flag. It starts no load by itself.
        settings.enableUsageHistory();
    }

    @Override
    public String getResourceString(String toolCode) {
        // Returns the model name that toolTypeResolver maps the code to.
        return toolTypeResolver.findModel(toolCode);
    }
}
