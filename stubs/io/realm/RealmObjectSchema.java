// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** One class of the schema record: its field names with their types, and its primary key. */
public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmCache cache;
    private final String className;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(RealmCache cache, String className) {
        this.cache = cache;
        this.className = className;
    }

    /**
     * Any field type is accepted, unlike Realm, which rejects types it cannot store.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        add(fieldName, fieldType.getName());
        if (attributes != null && Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            addPrimaryKey(fieldName);
        }
        return this;
    }

    /** A list of links to objects of the other class. */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        add(fieldName, "RealmList<" + objectSchema.className + ">");
        return this;
    }

    /** A list of values of the given type. */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        add(fieldName, "RealmList<" + primitiveType.getName() + ">");
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkHasField(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined");
        }
        primaryKey = fieldName;
        return this;
    }

    public boolean hasField(String fieldName) {
        synchronized (cache) {
            return fields.containsKey(fieldName);
        }
    }

    /**
     * Only this record changes and stored objects keep their Java fields, while in Realm the
     * column and its data take the new name.
     */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkHasField(currentFieldName);
        synchronized (cache) {
            if (fields.containsKey(newFieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
            }
            Map<String, String> renamed = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                renamed.put(e.getKey().equals(currentFieldName) ? newFieldName : e.getKey(), e.getValue());
            }
            fields.clear();
            fields.putAll(renamed);
            if (currentFieldName.equals(primaryKey)) {
                primaryKey = newFieldName;
            }
        }
        return this;
    }

    /** Applies the function to each stored object of the class with this name. */
    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (Object object : cache.objects(className)) {
                function.apply(new DynamicRealmObject(object));
            }
        }
        return this;
    }

    private void add(String fieldName, String type) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        synchronized (cache) {
            if (fields.containsKey(fieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
            }
            fields.put(fieldName, type);
        }
    }

    private void checkHasField(String fieldName) {
        if (!hasField(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
