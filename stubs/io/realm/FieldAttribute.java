// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

/** Attributes of a field added through {@link RealmObjectSchema#addField}. */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
