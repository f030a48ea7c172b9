// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

/** Handle of {@link Realm#executeTransactionAsync}; the in-memory transaction has run by the time it is returned. */
public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
