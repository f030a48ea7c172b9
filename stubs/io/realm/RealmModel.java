// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

/** Marker for model classes that do not extend {@link RealmObject}. */
public interface RealmModel {
}
