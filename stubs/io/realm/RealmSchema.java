// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

/** The schema record of a Realm: the classes a migration created, by name. */
public class RealmSchema {

    private final RealmCache cache;

    RealmSchema(RealmCache cache) {
        this.cache = cache;
    }

    /** The class with this name, or null when the record has none. */
    public RealmObjectSchema get(String className) {
        synchronized (cache) {
            return cache.schema.get(className);
        }
    }

    public RealmObjectSchema create(String className) {
        checkName(className);
        synchronized (cache) {
            if (cache.schema.containsKey(className)) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            RealmObjectSchema schema = new RealmObjectSchema(cache, className);
            cache.schema.put(className, schema);
            return schema;
        }
    }

    public void remove(String className) {
        checkName(className);
        synchronized (cache) {
            if (cache.schema.remove(className) == null) {
                throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
            }
        }
    }

    private static void checkName(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
    }
}
