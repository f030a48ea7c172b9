/*
 * Stores and reads tool activity history for devices in the local Realm database. saveEntries
 * first prunes trackers stamped before DateUtils2.yearBefore of the current time, then converts
 * each ToolInfo to an ActivityTracker and inserts the batch in one transaction. loadEntries
 * queries one device's trackers in a day range, newest first, keeps one entry per calendar day,
 * and returns them through a BehaviorSubject that already holds the result. getLastSyncDate and
 * hasEntriesSince share a per-device ThingSync record holding the last update time.
 */
package com.landalia.mobile.tool_id_new.common.storage.model;

import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.persistence.activity.DataSource;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.reactivex.Observable;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "WeakerAccess"})
public class ActivityRepository extends BaseRepository implements DataSource {

    public ActivityRepository(Realm realm, AuthService config) {
        super(realm, config);
    }

    @Override
    public boolean saveEntries(String thingId, List<ToolInfo> entries) {
        // A blank id or a null or empty list throws IllegalArgumentException. Any failure after
        // this check is logged and returned as false.
        if (!StringUtils.isNotBlank(thingId) ||
                entries == null || entries.isEmpty()) {
            throw new IllegalArgumentException();
        }

        try {
            // Pruning runs before the insert and logs its own errors, so a failed cleanup does not
            // stop the save.
            deleteOldActivities();

            List<ActivityTracker> activityTrackerList = new ArrayList<>();
            for (ToolInfo activity: entries) {
                activityTrackerList.add(activity.toDataRequest(thingId));
            }

            // The whole batch is written in one transaction. A failure here is caught below and
            // turns the result into false.
            realm.executeTransaction(bgRealm -> insertRealmList(activityTrackerList, bgRealm));

            return true;
        } catch (Exception ex) {
            timber.log.Timber.w(ex.toString());
            return false;
        }
    }

    private static void insertRealmList(final List<ActivityTracker> activityTrackerList, Realm bgRealm) {
        bgRealm.insert(activityTrackerList);
    }

    @Override
    public Observable<List<ToolInfo>> loadEntries(String thingId, Date start, Date end) {
        // Invalid arguments, including a start after end, are thrown synchronously rather than
        // emitted.
        if (!StringUtils.isNotBlank(thingId) ||
                start == null || end == null || start.after(end)) {
            throw new IllegalArgumentException();
        }

        // The BehaviorSubject replays the value or error it already holds, so a subscriber that
        // attaches after this method returns still receives it. The subject is never completed.
        final io.reactivex.subjects.BehaviorSubject<List<ToolInfo>> result = io.reactivex.subjects.BehaviorSubject.create();

        // One day is added so entries on the end day match. Realm's between is inclusive at both
        // ends, so a tracker stamped exactly at endDate also matches.
        final Date endDate = DateUtils2.addDays(end, 1);
        RealmResults<ActivityTracker> realmResults = realm.where(ActivityTracker.class)
                .equalTo("thingId", thingId)
                .between("timeStamp", start, endDate)
                .sort("timeStamp", Sort.DESCENDING)
                .findAll();

        // An invalid result set is emitted as DataNotFoundException. A valid but empty set yields
        // an empty list.
        if (realmResults != null && realmResults.isValid()) {
            List<ToolInfo> results = new ArrayList<>();
            // Copying detaches the objects from Realm, so they stay usable apart from the live
            // query results.
            List<ActivityTracker> trackers = realm.copyFromRealm(realmResults);

            // Because results are newest first, the first tracker seen for each dd/MM/yyyy day,
            // which is that day's latest, is kept and later same-day ones are dropped. For
            // example, stamps day 5 18:00, day 5 09:00 and day 4 20:00 keep day 5 18:00 and day 4
            // 20:00.
            for (ActivityTracker activity : trackers) {
                ToolInfo tracker = activity.toTrackerModel();
                if (results.isEmpty()) {
                    results.add(tracker);
                    continue;
                }

                try {
                    ToolInfo lastTracker = results.get(results.size() - 1);
                    String date = DateUtils2.formatDatePattern(tracker.getDate(), "dd/MM/yyyy");
                    String lastDate = DateUtils2.formatDatePattern(lastTracker.getDate(), "dd/MM/yyyy");
                    // A tracker whose date formats to null is dropped. A formatting exception is
                    // logged and skips only that tracker.
                    if (date != null && !date.equals(lastDate)) results.add(tracker);
                } catch (Exception ex) {
                    timber.log.Timber.w(ex.toString());
                }
            }

            result.onNext(results);
        } else {
            result.onError(new DataNotFoundException());
        }

        return result;
    }

    private void deleteOldActivities() {
        final Date yearBefore = DateUtils2.yearBefore(new Date());
        final RealmResults<ActivityTracker> realmResults = realm.where(ActivityTracker.class)
                .lessThan("timeStamp", yearBefore)
                .findAll();

        try {
            // The transaction runs only when old trackers exist. Errors are logged and not
            // rethrown, so saving continues.
            if (realmResults != null && realmResults.isValid() &&!realmResults.isEmpty()) {
                realm.executeTransaction(bgRealm -> deleteRealmResults(realmResults, bgRealm));
            }
        } catch (Exception ex) {
            timber.log.Timber.w(ex.toString());
        }
    }

    private static void deleteRealmResults(final RealmResults<ActivityTracker> realmResults, Realm bgRealm) {
        realmResults.deleteAllFromRealm();
    }

    @Override
    public Date getLastSyncDate(String thingId) {

        // The first ThingSync with this id is used. A null result means no sync has been recorded
        // for the device.
        ThingSync thing = realm.where(ThingSync.class)
                .equalTo("thingId", thingId)
                .findFirst();

        if (thing != null) {
            return thing.getLastUpdate();
        }

        return null;
    }

    @Override
    public boolean hasEntriesSince(String thingId, Date date) {

        try {
            Date lastUpdate = getLastSyncDate(thingId);
            // This method also writes: when no record exists or the stored update is earlier than
            // date, it stores date as the new last update and returns true. An equal or later
            // stored date, or any failure, returns false.
            if (lastUpdate == null || lastUpdate.before(date)) {
                final ThingSync thingSync = new ThingSync();
                thingSync.setLastUpdate(date);
                thingSync.setThingId(thingId);

                realm.executeTransaction(bgRealm -> insertThingSync(thingSync, bgRealm));
                return true;
            }
        } catch (Exception ex) {
            timber.log.Timber.w(ex.toString());
        }

        return false;
    }

    private static void insertThingSync(final ThingSync thingSync, Realm bgRealm) {
        bgRealm.insertOrUpdate(thingSync);
    }
}
