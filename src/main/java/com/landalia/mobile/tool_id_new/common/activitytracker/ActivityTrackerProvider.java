/*
 * Serves a tool's activity list from one of two places, a BLE read through the tool loader or the
 * local activity store, chosen by the model category that the material catalog gives for the code.
 * getActivities fixes a date window and hands it to fetchLocalActivities, which returns a
 * BehaviorSubject at once and starts the chosen load on the io scheduler, with results delivered
 * on the Android main thread. A successful BLE read is also uploaded and saved locally, and a
 * failed or unavailable BLE read falls back to the local store. The last sync date is read
 * straight from the local store.
 */
package com.landalia.mobile.tool_id_new.common.activitytracker;

import com.landalia.mobile.tool_id_new.common.persistence.activity.DataSource;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.upload.payload.ActivityRecord;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

/**
 * Facade providing a single access point for activity data. Determines the correct source for the data returned.
 *
 */

public class ActivityTrackerProvider implements ActivityTrackerSource {

    /**
     * Used only for the BLE read in fetchRemoteActivities, issued with the ACTIVITY_TRACKER
     * command and a day-count range.
     */
    private ToolLoader activityApi;

    /**
     * Read for local entries and the last sync date, and written with every non-empty BLE result.
     */
    private DataSource activityLocalSource;

    private ReportApi reportApi;

    /**
     * Validator for finding if a tool is an activity tool.
     */
    private MaterialCatalog materialCatalog;

    public ActivityTrackerProvider(ToolLoader activityApi, DataSource activityLocalSource, ReportApi reportApi,
                                   MaterialCatalog materialCatalog) {

        // Every collaborator is required, and any null fails construction with
        // IllegalArgumentException rather than later during a load.
        if (activityApi == null || activityLocalSource == null || reportApi == null || materialCatalog == null)
            throw new IllegalArgumentException();

        this.activityApi = activityApi;
        this.activityLocalSource = activityLocalSource;
        this.reportApi = reportApi;
        this.materialCatalog = materialCatalog;
    }


    @Override
    public Observable<List<ToolInfo>> getActivities(AbstractToolStatus toolStatus, String materialNo) {
        // The window runs from one year before the start of today in UTC up to that moment, but
        // never begins before the fixed floor date parsed below.
        final Date endDate = DateUtils2.startOfTodayUtc();
        Date startDate = DateUtils2.yearBefore(endDate);
        final Date oldDate = DateUtils2.parseDatePattern("2018-01-01", "yyyy-MM-dd");

        // Clamping can only shorten the window, and the length check in fetchLocalActivities still
        // applies afterwards.
        startDate = startDate.before(oldDate) ? oldDate : startDate;

        return fetchLocalActivities(toolStatus, materialNo, startDate, endDate);
    }


    private Observable<List<ToolInfo>> fetchLocalActivities(final AbstractToolStatus toolStatus,
                                                   final String modelCode,
                                                   final Date startDate,
                                                   final Date endDate) {

        // A missing date, an end before the start, or a span of more than 365 days gives an error
        // Observable without touching any source.
        if (startDate == null || endDate == null || endDate.before(startDate) || DateUtils2.daysBetween(startDate, endDate) > 365) {
            return Observable.error(new IllegalArgumentException());
        }
        // The subject is returned before any load finishes, but the load is subscribed
        // immediately, so the work starts at this call whether or not anyone subscribes; a late
        // subscriber still receives the most recent list.
        final io.reactivex.subjects.BehaviorSubject<List<ToolInfo>> subject = io.reactivex.subjects.BehaviorSubject.create();
        final String category = materialCatalog.findModelFromCode(modelCode);
        // BX3 models always read local storage. DX5 and DX9 read over BLE when a tool status is
        // given and from local storage otherwise. Any other category gives an error Observable.
        switch (category) {
            case "BX3":
                loadLocalActivities(subject, modelCode, startDate, endDate);
                break;
            case "DX5":
            case "DX9":// load from BLE
                if (null != toolStatus) {
                    fetchRemoteActivities(subject, toolStatus, modelCode, startDate, endDate);
                } else { // load from persistence
                    loadLocalActivities(subject, modelCode, startDate, endDate);
                }
                break;
            default:
                return Observable.error(new IllegalArgumentException());
        }

        return subject;
    }

    private void loadLocalActivities(final io.reactivex.subjects.BehaviorSubject<List<ToolInfo>> subject,
                                     final String modelCode,
                                     final Date startDate,
                                     final Date endDate) {
        final Observable<List<ToolInfo>> listier = activityLocalSource.loadEntries(modelCode, startDate, endDate);

        // A null stream from the store ends the subject with NullPointerException instead of
        // throwing here.
        if (listier == null) {
            subject.onError(new NullPointerException());
            return;
        }
        listier.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<List<ToolInfo>>() {
            @Override
            public void onNext(List<ToolInfo> list) {
                deliverList(list);
            }

            public void deliverList(List<ToolInfo> list) {
                subject.onNext(list);
                // The first entry's date is read only when the list has entries, so an empty list
                // skips this call.
                if (CollectionUtils.isNotEmpty(list)) {
                    final Date lastUpdate = list.get(0).getDate();
                    activityLocalSource.hasEntriesSince(modelCode, lastUpdate);
                }
            }

            @Override
            public void onError(Throwable e) {
                // This is the last fallback, so its error is logged and then ends the subject.
                timber.log.Timber.w(e.toString());
                subject.onError(e);
            }

            @Override
            public void onComplete() {
                subject.onComplete();
            }
        });
    }

    private void fetchRemoteActivities(final io.reactivex.subjects.BehaviorSubject<List<ToolInfo>> subject,
                                       final AbstractToolStatus toolStatus,
                                       final String modelCode,
                                       final Date startDate,
                                       final Date endDate) {
        final String[] commandAttributes = buildDateRange(startDate, endDate);
        final Observable<List<ToolInfo>> listier = activityApi.loadTools(toolStatus,
                "ACTIVITY_TRACKER", BleCommandAttributes.ofCommands(commandAttributes));
        // Without a BLE stream the same subject is filled from local storage instead, so the
        // caller sees no difference.
        if (listier == null) {
            loadLocalActivities(subject, modelCode, startDate, endDate);
            return;
        }

        listier
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<List<ToolInfo>>() {
            @Override
            public void onNext(List<ToolInfo> list) {
                deliverList(list);
            }

            public void deliverList(List<ToolInfo> list) {
                subject.onNext(list);
                // Only non-empty BLE results are uploaded and saved, while hasEntriesSince is
                // called in every case with the tool id and the current time.
                if (!list.isEmpty()) {
                    reportApi.reportActivity(buildActivityData(modelCode, list));
                    activityLocalSource.saveEntries(modelCode, list);
                }
                activityLocalSource.hasEntriesSince(toolStatus.getToolId(), new Date());
            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.w(e.toString());
                // A BLE failure is not passed on: it is logged and local storage fills the
                // subject, so lists already emitted from BLE may be followed by a local list.
                loadLocalActivities(subject, modelCode, startDate, endDate);
            }

            @Override
            public void onComplete() {
                subject.onComplete();
            }
        });
    }

    /**
     * Retrieve data's saved last synchronization date
     *
     * @param modelCode activity tool's model code
     * @return last synchronization date
     */
    @Override
    public Date getLastUpdateDate(String modelCode) {
        // A null or blank model code fails fast with IllegalArgumentException.
        if (!StringUtils.isNotBlank(modelCode)) {
            throw new IllegalArgumentException();
        }
        return activityLocalSource.getLastSyncDate(modelCode);
    }

    private String[] buildDateRange(Date startDate, Date endDate) {
        // The count is the number of days from the day before startDate to endDate, plus one. If
        // daysBetween gives 10 for that pair, the attributes are {"0", "11"}.
        final int daysDiff = DateUtils2.daysBetween(DateUtils2.dayBefore(startDate), endDate) + 1;

        final String[] commands = {String.valueOf(0), String.valueOf(daysDiff)};
        return commands;
    }

    /**
     * The model code is stored as the sensor id, and the list is copied into an array for the
     * record.
     */
    private ActivityRecord buildActivityData(String sensorId, List<ToolInfo> list) {
        ActivityRecord activityData = new ActivityRecord();
        activityData.setSensorId(sensorId);
        activityData.setMeasures(list.toArray(new ToolInfo[]{}));
        activityData.setActivityType(getActivityCategory(sensorId));
        return activityData;
    }

    /**
     * DX5 and DX9 models map to "dxactivity". Any other model, or an IllegalArgumentException from
     * the catalog lookup, gives null.
     */
    private String getActivityCategory(String sensorId) {
        final String category;
        try {
            final String model = materialCatalog.findModelFromCode(sensorId);
            switch (model) {
                case "DX9":
                case "DX5":
                    category = "dxactivity";
                    break;

                default:
                    category = null;
            }
            return category;
        } catch (IllegalArgumentException exc) {
            return null;
        }
    }

}
