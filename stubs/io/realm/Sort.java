// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

/** Sort order of {@link RealmQuery#sort(String, Sort)}. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
