// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

import java.lang.reflect.Field;

/** A stored object seen through its field names, as {@link RealmObjectSchema#transform} hands it over. */
public class DynamicRealmObject {

    private final Object object;

    DynamicRealmObject(Object object) {
        this.object = object;
    }

    public void setString(String fieldName, String value) {
        Field field = RealmCache.field(object.getClass(), fieldName);
        if (field == null || field.getType() != String.class) {
            throw new IllegalArgumentException("Field not found or not a String: " + fieldName);
        }
        RealmCache.write(field, object, value);
    }
}
