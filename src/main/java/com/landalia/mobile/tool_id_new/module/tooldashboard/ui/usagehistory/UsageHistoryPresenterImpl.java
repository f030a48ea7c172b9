/*
 * Turns a tool's activity snapshots, each holding cumulative fastening and CTR counters, into a
 * newest-first list of per-day usage nodes. loadUsageHistory fetches snapshots off the main
 * thread, then builds daily differences, fills calendar gaps and pads days up to today. For two
 * models it also drops the oldest node, and it hands the list out through a BehaviorSubject.
 * parseDate delegates non-blank strings to the same repository.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import com.landalia.mobile.tool_id_new.common.activitytracker.ActivityTrackerSource;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerNode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UsageHistoryPresenterImpl implements UsageHistoryPresenter {

    private ActivityTrackerSource repository;
    private MaterialCatalog toolTypeResolver;

    /**
     * Both collaborators are required; a null one fails construction with IllegalArgumentException
     * instead of a later NullPointerException.
     */
    public UsageHistoryPresenterImpl(final ActivityTrackerSource repository, final MaterialCatalog toolTypeResolver) {
        if (repository == null || toolTypeResolver == null) throw new IllegalArgumentException();
        this.repository = repository;
        this.toolTypeResolver = toolTypeResolver;
    }

    @Override
    public Observable<List<ActivityTrackerNode>> loadUsageHistory(final AbstractToolStatus toolStatus, final String serialNumber) {
        // Returning the subject lets the fetch start immediately. A subscriber arriving after the
        // list but before completion still receives that list, while one arriving after completion
        // gets only the completion.
        final io.reactivex.subjects.BehaviorSubject<List<ActivityTrackerNode>> subject = io.reactivex.subjects.BehaviorSubject.create();
        Observable<List<ToolInfo>> result = repository.getActivities(toolStatus, serialNumber);
        // result is dereferenced below, so a null source returns early through Observable.b with a
        // NullPointerException.
        if (result == null) {
            return Observable.error(new NullPointerException());
        }
        // Fetching runs on the io scheduler, but the callbacks, including all list building and
        // gap filling, run on the Android main thread.
        result
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<List<ToolInfo>>() {
                    @Override
                    public void onNext(List<ToolInfo> data) {
                        // An empty list skips both steps, because fillMissingDaysBefore reads
                        // index 0 and would throw on it.
                        List<ActivityTrackerNode> usageEntries = buildUsageEntries(data);
                        if (usageEntries != null && !usageEntries.isEmpty()) {
                            fillGapDays(usageEntries);
                            fillMissingDaysBefore(usageEntries);
                        }
                        // Runs even for an empty list, which it checks itself, so the subject
                        // receives a list on every onNext, possibly empty.
                        dropPlaceholderEntry(serialNumber, usageEntries);
                        subject.onNext(usageEntries);
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.w(e.toString());
                        subject.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });
        return subject;
    }

    /**
     * For models BX3 and BX3BT, removes the last node, which is the oldest dated one. The model is
     * looked up from the serial number, and other models keep every node.
     */
    private void dropPlaceholderEntry(final String serialNumber, final List<ActivityTrackerNode> usageEntries) {
        String modelName = toolTypeResolver.findModelFromCode(serialNumber);
        if (usageEntries != null && !usageEntries.isEmpty() && ("BX3".equals(modelName) || "BX3BT".equals(modelName))) {
            usageEntries.remove(usageEntries.size() - 1);
        }
    }


    @Override
    public Date parseDate(String dateString) {
        // Blank input returns null without consulting the repository; any other string is parsed
        // by the repository's getLastUpdateDate.
        if (!StringUtils.isNotBlank(dateString)) {
            return null;
        }
        return repository.getLastUpdateDate(dateString);
    }

    /**
     * Treats data as newest first and turns cumulative counters (command 100 for fastenings, 101
     * for CTR fastenings) into daily counts by subtracting the next, older record. Example:
     * counters 150, 120 and 100 on three consecutive days gain a zero baseline after the oldest,
     * giving daily counts 30, 20 and 100.
     */
    private List<ActivityTrackerNode> buildUsageEntries(List<ToolInfo> data) {
        // A record dated before this cutoff ends the walk. An older neighbour dated before it
        // counts as baseline 0, so that day's count equals its full counter.
        Date precalibrationDate = DateUtils2.parseDatePattern("2018-01-01", "yyyy-MM-dd");
        List<ActivityTrackerNode> activityTrackerNodes = new ArrayList<>();

        if (data == null || data.isEmpty()) {
            return activityTrackerNodes;
        }


        // Mutates the caller's list, and must run before the loop so the oldest real record has a
        // neighbour to subtract.
        appendTodayPlaceholder(data);

        try {
            // Stops one short of the end because the last element only serves as the baseline for
            // the one before it, so it never becomes a node itself.
            for (int i = 0; i < data.size() - 1; i += 1) {
                Date date = data.get(i).getDate();
                if (date != null && date.before(precalibrationDate)) {
                    break;
                }

                Date previousDate = data.get(i + 1).getDate();
                boolean isPrecalibrationDate = (previousDate != null) && previousDate.before(precalibrationDate);
                int previousFastenings = isPrecalibrationDate ? 0 : StringUtils.parseIntOrZero(data.get(i + 1).getValueByCommand(100));

                String noOfFastening = data.get(i).getValueByCommand(100);
                String dailyNoOfFastening = String.valueOf(StringUtils.parseIntOrZero(noOfFastening) - previousFastenings);

                previousFastenings = isPrecalibrationDate ? 0 : StringUtils.parseIntOrZero(data.get(i + 1).getValueByCommand(101));
                String noOfCTRFastening = data.get(i).getValueByCommand(101);
                String dailyNoOfCTRFasteningv = String.valueOf(StringUtils.parseIntOrZero(noOfCTRFastening) - previousFastenings);

                String activityDate = DateUtils2.formatDateLocal(data.get(i).getDate());
                activityTrackerNodes.add(ActivityTrackerNode.builder()
                                                  .setActivityDate(activityDate)
                                                  .setNoOfFastening(dailyNoOfFastening)
                                                  .setCumulativeNoOfFastening(noOfFastening)
                                                  .setNoOfCTRFastening(dailyNoOfCTRFasteningv)
                                                  .setCumulativeNoOfCTRFastening(noOfCTRFastening)
                                                  .build());
            }
        } catch (Exception e) {
            // Any failure ends the loop, but the nodes built before it are still returned, so a
            // bad record truncates the history instead of failing the load.
            timber.log.Timber.w(e.toString());
        }
        return activityTrackerNodes;
    }

    private void appendTodayPlaceholder(final List<ToolInfo> activityData) {
        // adds a zero-count entry one day before the oldest record as the baseline for its daily difference;
        // skipped once 365 or more records exist
        if (!CollectionUtils.isNotEmpty(activityData)
                || activityData.size() >= 365) {
            return;
        }
        Date date = DateUtils2.dayBefore(activityData.get(activityData.size() - 1).getDate());
        // Codes 100 and 101 match the counters read in buildUsageEntries, so both baselines parse
        // as zero.
        DeviceMarker ctrMarker = new DeviceMarker("0", "", 101);
        DeviceMarker totalMarker = new DeviceMarker("0", "", 100);
        activityData.add(new ToolInfo("ACTIVITY_TRACKER", date, new DeviceMarker[]{totalMarker, ctrMarker}));
    }

    /**
     * Pads from the day after the newest node up to today. Example: a newest node three days old
     * gives differenceInDay 3, and inserting day+1, day+2 and day+3 each at index 0 leaves today
     * first, keeping the list newest first.
     */
    private void fillMissingDaysBefore(List<ActivityTrackerNode> capturedDatas) {
        Date latestDataDate = DateUtils2.parseDateLocal(capturedDatas.get(0).getActivityDate());
        int differenceInDay = DateUtils2.daysBetween(latestDataDate, new Date());

        if (differenceInDay <= 0) {
            return;
        }
        // Filler days repeat the newest cumulative counters and show "-" as the daily count, with
        // a CTR daily count of "0".
        String noOfFastening = capturedDatas.get(0).getCumulativeNoOfFastening();
        String noOfCTRFastening = capturedDatas.get(0).getCumulativeNoOfCTRFastening();

        for (int i = 1; i <= differenceInDay; i += 1) {
            Date sdf = DateUtils2.addDays(latestDataDate, i);
            try {
                capturedDatas.add(0, ActivityTrackerNode.builder()
                                             .setNoOfFastening("-")
                                             .setCumulativeNoOfFastening(noOfFastening)
                                             .setNoOfCTRFastening("0")
                                             .setCumulativeNoOfCTRFastening(noOfCTRFastening)
                                             .setActivityDate(DateUtils2.formatDateLocal(sdf))
                                             .build());
            } catch (Exception e) {
                timber.log.Timber.w(e.toString());
            }
        }
    }

    /**
     * Inserts one node per missing calendar day between neighbours; size() is re-read, and the
     * inserted node becomes the next left date. Example: neighbours on the 10th and 7th insert the
     * 9th, then 9th against 7th inserts the 8th, then 8th against 7th differ by 1 and stop.
     */
    private void fillGapDays(List<ActivityTrackerNode> capturedDatas) {
        for (int i = 0; i < capturedDatas.size() - 1; i += 1) {
            Date leftDate = DateUtils2.parseDateLocal(capturedDatas.get(i).getActivityDate());
            Date rightDate = DateUtils2.parseDateLocal(capturedDatas.get(i + 1).getActivityDate());
            int differenceInDay = DateUtils2.daysBetween(rightDate, leftDate);

            if (differenceInDay > 1) {
                // Fillers take their cumulative counters from the older neighbour, since those
                // counters did not change on the missing days.
                String noOfFastening = capturedDatas.get(i + 1).getCumulativeNoOfFastening();
                String noOfCTRFastening = capturedDatas.get(i + 1).getCumulativeNoOfCTRFastening();
                Date insertDate = DateUtils2.addDays(leftDate, -1);
                try {
                    capturedDatas.add(i + 1, ActivityTrackerNode.builder()
                                                 .setNoOfFastening("-")
                                                 .setCumulativeNoOfFastening(noOfFastening)
                                                 .setNoOfCTRFastening("0")
                                                 .setCumulativeNoOfCTRFastening(noOfCTRFastening)
                                                 .setActivityDate(DateUtils2.formatDateLocal(insertDate))
                                                 .build());
                } catch (Exception e) {
                    timber.log.Timber.w(e.toString());
                }
            }
        }
    }
}
