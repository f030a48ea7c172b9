// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

/** Flags of the copyToRealm methods; the in-memory store copies nothing, so none changes anything. */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
