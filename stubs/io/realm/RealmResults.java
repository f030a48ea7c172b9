// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The objects a query found, as they were when it ran (a snapshot); read-only. */
public class RealmResults<E> extends AbstractList<E> {

    private final BaseRealm realm;
    private final List<E> objects;

    RealmResults(BaseRealm realm, List<E> objects) {
        this.realm = realm;
        this.objects = new ArrayList<>(objects);
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Removes these objects from the Realm and empties the results; needs a transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            realm.cache.remove(object);
        }
        objects.clear();
        return true;
    }

    public boolean isValid() {
        return !realm.closed;
    }

    public boolean isLoaded() {
        return true;
    }
}
