// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

/** Realm by class name, as a migration sees it: delete a class's objects, read and change the schema record. */
public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmCache cache, RealmConfiguration configuration) {
        super(cache, configuration);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new DynamicRealm(RealmCache.of(configuration), configuration);
    }

    /** Deletes the stored objects of the class with this Realm name; an unknown name deletes nothing. */
    public void delete(String className) {
        checkIfValid();
        cache.clear(className);
    }

    public RealmSchema getSchema() {
        checkIfValid();
        return new RealmSchema(cache);
    }
}
