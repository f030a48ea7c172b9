// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A Realm held in memory. Objects are stored as they are (not copied), so a stored object and the
 * one a query returns are the same instance; data is shared by every instance opened with a
 * configuration of the same name. Each thread gets one instance per name, counted per open call
 * and closed by the last close().
 */
public class Realm extends BaseRealm {

    int refCount;

    private static volatile RealmConfiguration defaultConfiguration;

    Realm(RealmCache cache, RealmConfiguration configuration) {
        super(cache, configuration);
    }

    /** Only the first call counts, as in Realm: it keeps the context and sets "default.realm" as default. */
    public static synchronized void init(Context context) {
        if (applicationContext != null) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        setDefaultConfiguration(new RealmConfiguration.Builder().build());
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmCache.of(configuration).acquire(configuration);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * Drops the data kept under the configuration's name. Unlike Realm, open instances do not stop
     * it; they go on with an empty store from their next open call (a reset between tests).
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmCache.delete(configuration);
        return true;
    }

    // ---- transactions

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs the transaction; when it throws, the stored objects are put back and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        cache.beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (cache.isInTransaction()) {
                cache.cancelTransaction();
            }
            throw e;
        }
        cache.commitTransaction();
    }

    /** Runs the transaction at once, on the calling thread; the task is done when returned. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        };
    }

    // ---- writing

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        return cache.create(clazz, false, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        return cache.create(clazz, true, primaryKeyValue);
    }

    /** Stores the object (and the objects it links to) and returns it; a taken primary key fails. */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkInTransaction();
        checkNotNull(object);
        return stored(object, false);
    }

    /** Stores the object, or copies its values into the stored one with its primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkInTransaction();
        checkNotNull(object);
        checkHasPrimaryKey(object.getClass());
        return stored(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        checkInTransaction();
        List<E> result = new ArrayList<>();
        if (objects == null) {
            return result;
        }
        for (E object : objects) {
            checkNotNull(object);
            checkHasPrimaryKey(object.getClass());
            result.add(stored(object, true));
        }
        return result;
    }

    public void insert(RealmModel object) {
        checkInTransaction();
        checkNotNull(object);
        stored(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        checkNotNull(objects);
        for (RealmModel object : objects) {
            checkNotNull(object);
            stored(object, false);
        }
    }

    /** Like insert; an object whose primary key is taken updates the stored one. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        checkNotNull(object);
        stored(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        checkNotNull(objects);
        for (RealmModel object : objects) {
            checkNotNull(object);
            stored(object, true);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        cache.clear(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        cache.clearAll();
    }

    // ---- reading

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** The stored object itself (objects are not copied in memory); it must be a stored one. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        checkNotNull(object);
        checkStored(object);
        return object;
    }

    /** A new list of the stored objects themselves (objects are not copied in memory). */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            checkStored(object);
            result.add(object);
        }
        return result;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (--refCount <= 0) {
            closed = true;
            cache.release(this);
        }
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    private <E> E stored(E object, boolean update) {
        return (E) cache.store(object, update, new IdentityHashMap<>());
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (RealmCache.primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    private void checkStored(Object object) {
        if (object == null || !cache.contains(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }
}
