// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm.internal;

import io.realm.RealmModel;

/** Interface of the generated proxy classes; in memory no class implements it. */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
