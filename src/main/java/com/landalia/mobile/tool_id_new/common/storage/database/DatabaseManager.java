package com.landalia.mobile.tool_id_new.common.storage.database;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.cache.RealmCache;

import io.realm.Realm;
import timber.log.Timber;

/**
 * Opens the app's Realm database once the component has run the cache modules' init (which sets
 * the default configuration). When the default instance can't be opened, the Realm file is reset
 * through RealmCache, as the repositories do.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    private final Context context;

    private DatabaseManager(final Context context) {
        this.context = context;
    }

    public static synchronized DatabaseManager getInstance(final Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Opens the default Realm and closes it again; this checks that the database can be read with
     * the current configuration and key.
     */
    public void openDatabase() {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            Timber.w(e.toString());
            realm = new RealmCache().resetRealm(context);
        }
        if (realm != null) {
            realm.close();
        }
    }
}
