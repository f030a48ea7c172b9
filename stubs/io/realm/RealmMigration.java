// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

/** Moves the data of a Realm from one schema version to the next. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
