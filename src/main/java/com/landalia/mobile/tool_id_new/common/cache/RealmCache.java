package com.landalia.mobile.tool_id_new.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.landalia.mobile.tool_id_new.common.error.DecryptionException;
import com.landalia.mobile.tool_id_new.common.error.EncryptionException;
import com.landalia.mobile.tool_id_new.common.security.RsaCipher;

import timber.log.Timber;

import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;
import io.realm.Realm;

import java.io.File;

/**
 * Implementation of CacheLifecycle to initialise and close Realm class.
 *
 */
public class RealmCache implements CacheLifecycle {

    private Context context;
    private RsaCipher keyProvider;
    private RealmConfiguration realmConfig;

    /**
     * Open the Realm for the application.
     */
    public void openRealm() {

        try {
            final String storedKey = loadEncryptionKey();
            byte[] realmKey;
            if (storedKey == null) {
                // generate a random key
                realmKey = this.keyProvider.generateRandomKey();
            } else {
                // restore the key
                realmKey = this.keyProvider.decrypt(storedKey);
            }

            this.realmConfig = new RealmConfiguration.Builder()
                    .name("landalia.realm").schemaVersion(31L)
                    .migration(new CacheMigration(this.context))
                    .encryptionKey(realmKey)
                    .build();

            Realm.setDefaultConfiguration(this.realmConfig);

            // The key is stored only after Realm.setDefaultConfiguration returns. A failure before this saves no new key, so
            // the next open generates another one.
            storeEncryptionKey(keyProvider.encrypt(realmKey));

        } catch (EncryptionException | DecryptionException | RealmFileException e) {
            // These three exception types never leave openRealm. If one is thrown before the
            // builder, realmConfig keeps its earlier value.
            Timber.w(e.toString());
        }
    }

    /**
     * Inits the realm config, deletes existing realm file and then returns the default realm.
     *
     * @return the realm instance {@link Realm}
     */
    public Realm resetRealm(final Context context) {
        try {
            // Any exception here, including one from init, is caught and Realm.getDefaultInstance() is still returned.
            // The result of delete is ignored.
            init(context);
            final File realmFile = new File(realmConfig.getPath());
            if (realmFile.exists()) {
                realmFile.delete();
            }
        } catch (final Exception ex) {
            Timber.w(ex.toString());
        }
        return Realm.getDefaultInstance();
    }

    @Override
    public void init(final Context context) {
        // context and keyProvider must be set before openRealm, which reads both.
        this.context = context;
        Realm.init(this.context);
        this.keyProvider = new RsaCipher(this.context);
        openRealm();
    }

    @Override
    public void close() {
        Realm.getDefaultInstance().close();
    }

    private void storeEncryptionKey(final String aesKey) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        // This key must match the one read in loadEncryptionKey.
        editor.putString("SHARED_PREF_KEY", aesKey);
        editor.apply();
    }

    private String loadEncryptionKey() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("SHARED_PREF_KEY", null);
    }
}
