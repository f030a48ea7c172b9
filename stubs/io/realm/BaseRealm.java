// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

import android.content.Context;

import java.io.Closeable;

/** What {@link Realm} and {@link DynamicRealm} share: the configuration, its data and the open state. */
abstract class BaseRealm implements Closeable {

    static volatile Context applicationContext;

    final RealmCache cache;
    final RealmConfiguration configuration;
    boolean closed;

    BaseRealm(RealmCache cache, RealmConfiguration configuration) {
        this.cache = cache;
        this.configuration = configuration;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkIfValid();
        cache.checkInTransaction();
    }

    @Override
    public void close() {
        closed = true;
    }
}
