/*
 * Caches snapshots in Realm per customer and thing id, and serves them back while they are fresh.
 * saveSnapshot replaces any stored entry and stamps it with the current time. fetchCard reports a
 * DataNotFoundException when nothing is stored or the entry is older than five minutes, treating a
 * stale entry the same as a missing one.
 */
package com.landalia.mobile.tool_id_new.common.snapshot.cache;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.repository.cache.DataSource;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotModel;

import io.reactivex.Observable;
import io.realm.Realm;

/**
 * Repository class contains all the business logic which is required to perform local db operations(Realm DB).
 */
public class ToolSnapshotLocalDataSource extends BaseRepository implements DataSource {

    /**
     * Instantiates a new tool snapshot local data source.
     */
    public ToolSnapshotLocalDataSource(Realm realm, AuthService config) {
        super(realm, config);
    }

    @Override
    public Observable<ToolSnapshotModel> fetchCard(String idPrefix, String idSuffix) {

        try {
            // The customer filter comes from getValidatedValue, so entries saved for one customer
            // are never returned for another; the id is joined without the "TID-" prefix that the
            // remote call adds.
            final ToolSnapshotEntity entity = realm.where(ToolSnapshotEntity.class).equalTo("customerId", getValidatedValue()).equalTo("thingId", idPrefix + "-" + idSuffix).findFirst();
            if (entity == null) {
                return Observable.error(new DataNotFoundException());
            } else {
                // True means stale. An entry saved at time t is served up to t+300000 ms and
                // rejected from t+300001 ms on, because the comparison is strict.
                final boolean isValidCron = (System.currentTimeMillis() - entity.getTimestamp()) > 300000L;
                if (isValidCron) {
                    return Observable.error(new DataNotFoundException());
                }
                return Observable.just(entity.toSnapshotModel());
            }
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
            // Realm or mapping failures reach the subscriber as an error instead of being thrown.
            return Observable.error(e);
        }
    }

    /**
     * Save snapshot.
     *
     * @param model - the snapshot to store, replacing a stored one with the same thing id
     */
    public boolean saveSnapshot(final ToolSnapshotModel model) {
        if (model == null) {
            return false;
        }
        try {
            final ToolSnapshotEntity entity = realm.where(ToolSnapshotEntity.class)
                    .equalTo("customerId", getValidatedValue())
                    .equalTo("thingId", model.getThingIdPrefix() + "-" + model.getThingIdSuffix())
                    .findFirst();
            if (entity != null) {
                // The delete commits in its own transaction before the write, so if the write then
                // throws, the method returns false and that id has no stored entry.
                realm.executeTransaction(r -> deleteEntity(entity, r));
            }
            realm.executeTransaction(r -> writeSnapshot(model, r));
            return true;
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
            return false;
        }
    }

    private static void deleteEntity(final ToolSnapshotEntity entity, Realm realm) {
        entity.deleteFromRealm();
    }

    private void writeSnapshot(final ToolSnapshotModel model, Realm realm) {
        final ToolSnapshotEntity snapshot = model.toEntity();
        // The stamp and customer id are set here, not in toEntity; fetchCard's freshness check and
        // customer filter both read them.
        snapshot.setTimestamp(System.currentTimeMillis());
        snapshot.setCustomerId(getValidatedValue());
        this.realm.insert(snapshot);
    }
}
