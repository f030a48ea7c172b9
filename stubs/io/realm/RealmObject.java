// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

/** Base class of model classes; knows whether it is stored and whether it was deleted. */
public abstract class RealmObject implements RealmModel {

    transient RealmCache realm$cache;
    transient boolean realm$deleted;

    /** Removes this stored object from its Realm; needs a transaction. */
    public final void deleteFromRealm() {
        if (realm$cache == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realm$deleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm$cache.checkInTransaction();
        realm$cache.remove(this);
    }

    /** False once the stored object was deleted; an object never stored is valid. */
    public final boolean isValid() {
        return !realm$deleted;
    }

    public boolean isManaged() {
        return realm$cache != null;
    }
}
