package com.landalia.mobile.tool_id_new.common.troubleshoot.data.local;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository;
import com.landalia.mobile.tool_id_new.common.troubleshooting.realm.TroubleshootingInfoRealm;
import com.landalia.mobile.tool_id_new.common.error.NoCacheException;
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import timber.log.Timber;

import io.reactivex.Observable;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Realm backed cache of troubleshooting data; BX3 devices are answered from their status code.
 */
public final class TroubleshootingRealmDataSource extends BaseRepository implements TroubleshootingRepository {

    private final Realm realm2;
    private AuthService loginRepoContract;
    private final MaterialCatalog bleDeviceIdentificationUtils;
    private final TroubleshootingStatusFactory localData;
    private final String lastSyncKey;
    /** Duration in milliseconds after which cached data is considered stale. */
    private final int cacheValidityMillis;

    /**
     * Creates a repository backed by Realm for caching troubleshooting information.
     *
     * @param realm           Realm instance
     * @param loginRepoContract provider of login information
     * @param bleDeviceIdentificationUtils utility used to identify the device type of a material
     * @param bx3TroubleShootLocalData data source providing BX3 related troubleshooting info
     */
    public TroubleshootingRealmDataSource(Realm realm,
                                          AuthService loginRepoContract,
                                          MaterialCatalog bleDeviceIdentificationUtils,
                                          TroubleshootingStatusFactory bx3TroubleShootLocalData) {
        super(realm, loginRepoContract);
        Intrinsics.checkNotNullParameter(realm, "realm");
        Intrinsics.checkNotNullParameter(loginRepoContract, "loginRepoContract");
        Intrinsics.checkNotNullParameter(bleDeviceIdentificationUtils, "bleDeviceIdentificationUtils");
        Intrinsics.checkNotNullParameter(bx3TroubleShootLocalData, "bx3TroubleShootLocalData");
        realm2 = realm;
        this.loginRepoContract = loginRepoContract;
        this.bleDeviceIdentificationUtils = bleDeviceIdentificationUtils;
        localData = bx3TroubleShootLocalData;
        // Field of TroubleshootingInfoRealm used to find entries older than the validity window.
        lastSyncKey = "createdAt";
        // 604800000 ms is 7 × 24 × 60 × 60 × 1000, so cached entries stay usable for seven days.
        cacheValidityMillis = 604800000;
    }

    @Override
    public Observable<List<TroubleshootingInfoDTO>> getTroubleshootingInfo(Material material, String language, Integer code) {
        Intrinsics.checkNotNullParameter(material, "material");
        Intrinsics.checkNotNullParameter(language, "language");
        //BX3 devices get their entry from the status code mapping
        var deviceType = bleDeviceIdentificationUtils.findModel(material.getMaterialNo());

        // BX3 entries are built from the status code and never read the Realm cache. They never
        // produce a NoCacheException, so the remote source is not asked for them.
        if (StringsKt.startsWith(deviceType,"BX3",false)) {
            // The BX3 path needs a non-null code, since the code is unboxed to int for
            // getStatusInfo.
            Intrinsics.checkNotNull(code);


            return localData.getStatusInfo(language, code);
        }

        return loadFromCache(material, language, code);
    }

    /**
     * Attempts to fetch cached troubleshooting records that match the provided
     * material, language and status code. A cached result is only
     * returned if the stored entry is not older than {@link #cacheValidityMillis}.
     **/
    private Observable<List<TroubleshootingInfoDTO>> loadFromCache(Material material,String language, Integer code) {
        try {
            // Expired entries are removed first, so an entry older than seven days is never
            // returned and the remote fetch takes over instead.
            cleanInvalidCachedData();

            var dataList = queryCachedInfo(material,language,code);
            if (!dataList.isEmpty()) {
                return Observable.just(dataList);
            } else {
                // An empty result is reported as NoCacheException, the one error on which
                // TroubleshootingRepositoryImpl falls back to the remote source.
                return Observable.error(new NoCacheException());
            }
        } catch (Exception ex) {
            // Other failures, including those from the cleanup, are emitted as errors and do not
            // lead to a remote fetch.
            return Observable.error(ex);
        }
    }


    /**
     * Collects cached entries for the material's range and the language whose related ids contain the code.
     */
    private List<TroubleshootingInfoDTO> queryCachedInfo(Material material, String language, Integer code) {
        var dataList = new ArrayList<TroubleshootingInfoDTO>();
        // Entries match on the material's range id and the language. The code is then checked
        // against each entry's related ids.
        if (realm2.where(TroubleshootingInfoRealm.class) != null) {
            var results = realm2.where(TroubleshootingInfoRealm.class)
                    .equalTo("title", material.getRangeId())
                    .equalTo("language", language)
                    .findAll();
            for (TroubleshootingInfoRealm info : results) {
                // Each record is handled on its own. A record whose ids or conversion throw is
                // skipped, and the other matches are still returned.
                try {
                    if (info.relatedIds().contains(code)) {
                        dataList.add(info.toModel());
                    }
                } catch (Exception e) {
                    Timber.d(e.toString());
                }
            }
        }
        return dataList;
    }

    /** {@inheritDoc}
     * Converts the DTOs to Realm objects and stores them in the database within a Realm transaction.
     */
    @Override
    public boolean saveTroubleshootingInfo(List<TroubleshootingInfoDTO> troubleshootingInfoDTOList) {
        Intrinsics.checkNotNullParameter(troubleshootingInfoDTOList, "troubleshootingInfoDTOList");
        var dbList = new ArrayList<TroubleshootingInfoRealm>();
        // Conversion runs outside the try, so a DTO that fails to convert throws to the caller
        // instead of returning false.
        for (TroubleshootingInfoDTO info : troubleshootingInfoDTOList) {
            dbList.add(TroubleshootingInfoRealm.Companion.fromModel(info));
        }
        try {
            // Expired entries are deleted before the new ones are inserted. A failure in either
            // step returns false.
            cleanInvalidCachedData();
            realm.executeTransaction(transactionRealm -> saveAllToRealm(dbList, transactionRealm));

            return true;
        } catch (Exception exception) {
            Timber.e(exception);
        }

        return false;
    }

    /**
     * Inserts the provided Realm objects into the active transaction.
     */
    private static final void saveAllToRealm(List dbList, Realm t) {
        Intrinsics.checkNotNullParameter(dbList, "$dbList");
        t.insertOrUpdate(dbList);
    }

    /**
     * With the current time at T, the cutoff is T − 604800000 ms, seven days earlier. Matching
     * entries are deleted in a transaction only when the query returned any.
     */
    private final void cleanInvalidCachedData() {
        // Only remove data that has expired
        final var realmResults = realm2.where(TroubleshootingInfoRealm.class)
                .lessThan(lastSyncKey, new Date(System.currentTimeMillis() - cacheValidityMillis)).findAll();
        Intrinsics.checkNotNull(realmResults);

        //Delete the expired entries if the query returned any
        if (realmResults.isLoaded() && (!realmResults.isEmpty())) {
            realm2.executeTransaction(transactionRealm -> deleteExpiredEntries(realmResults, transactionRealm));
        }
    }

    /** Deletes the supplied Realm results from the database. */
    private static final void deleteExpiredEntries(RealmResults realmResults, Realm t) {
        realmResults.deleteAllFromRealm();
    }
}
