// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The data of one Realm, shared process-wide by every instance opened with a configuration of the
 * same name: the stored objects per model class, the schema record kept for migrations, the write
 * lock and each thread's open {@link Realm}.
 */
final class RealmCache {

    private static final Map<String, RealmCache> CACHES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    final Map<String, RealmObjectSchema> schema = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final ThreadLocal<Realm> threadRealm = new ThreadLocal<>();
    private Map<Class<?>, List<Object>> rollback;
    private long schemaVersion;

    private RealmCache(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /** The data of this configuration's name; a higher schema version runs its migration first. */
    static RealmCache of(RealmConfiguration configuration) {
        RealmCache cache;
        synchronized (CACHES) {
            cache = CACHES.get(configuration.getRealmFileName());
            if (cache == null) {
                cache = new RealmCache(configuration.getSchemaVersion());
                CACHES.put(configuration.getRealmFileName(), cache);
                return cache;
            }
        }
        // The configuration is accepted whenever its name matches, even while instances opened
        // with other settings are still open; Realm refuses a configuration that differs from the
        // one its open instances use.
        cache.upgrade(configuration);
        return cache;
    }

    static void delete(RealmConfiguration configuration) {
        synchronized (CACHES) {
            CACHES.remove(configuration.getRealmFileName());
        }
    }

    private void upgrade(RealmConfiguration configuration) {
        long newVersion = configuration.getSchemaVersion();
        synchronized (this) {
            // A schema version lower than the recorded one returns here without error, while Realm
            // throws IllegalArgumentException for a version below the last one set.
            if (newVersion <= schemaVersion) {
                return;
            }
        }
        if (configuration.getMigration() == null) {
            throw new IllegalStateException("Migration is required due to the following errors:\n- Schema version "
                    + schemaVersion + " is older than " + newVersion + ".");
        }
        beginTransaction();
        try {
            configuration.getMigration().migrate(new DynamicRealm(this, configuration), schemaVersion, newVersion);
            synchronized (this) {
                schemaVersion = newVersion;
            }
            commitTransaction();
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
    }

    /** This thread's open instance, counted once more; a new one when the thread has none. */
    Realm acquire(RealmConfiguration configuration) {
        Realm realm = threadRealm.get();
        if (realm == null || realm.closed) {
            realm = new Realm(this, configuration);
            threadRealm.set(realm);
        }
        realm.refCount++;
        return realm;
    }

    void release(Realm realm) {
        if (threadRealm.get() == realm) {
            threadRealm.remove();
        }
    }

    // ---- transactions: one writer at a time; a failed transaction puts the stored objects back

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        // The lock only holds off threads of this process, while Realm's write lock also holds off
        // other processes.
        writeLock.lock();
        synchronized (this) {
            rollback = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                rollback.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    void commitTransaction() {
        synchronized (this) {
            rollback = null;
        }
        writeLock.unlock();
    }

    void cancelTransaction() {
        synchronized (this) {
            Map<Object, Boolean> before = new IdentityHashMap<>();
            for (List<Object> table : rollback.values()) {
                for (Object o : table) {
                    before.put(o, Boolean.TRUE);
                }
            }
            for (List<Object> table : tables.values()) {
                for (Object o : table) {
                    // Objects added during the transaction lose their cache link but keep
                    // realm$deleted false, so isValid() still returns true for them, whereas Realm
                    // makes such objects invalid.
                    if (!before.containsKey(o) && o instanceof RealmObject) {
                        ((RealmObject) o).realm$cache = null;
                    }
                }
            }
            for (Object o : before.keySet()) {
                markManaged(o);
            }
            // Only the set of stored objects is put back, and values written into fields during
            // the transaction stay as they were set, unlike Realm, where cancelling undoes every
            // change.
            tables.clear();
            tables.putAll(rollback);
            rollback = null;
        }
        writeLock.unlock();
    }

    // ---- stored objects

    /** Objects of the class, in the order they were stored. */
    synchronized List<Object> objects(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    /** Objects whose Realm class name (simple name or {@code @RealmClass} name) is the given one. */
    synchronized List<Object> objects(String className) {
        List<Object> result = new ArrayList<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            if (className.equals(className(e.getKey()))) {
                result.addAll(e.getValue());
            }
        }
        return result;
    }

    /**
     * Stores the object and, through its links and lists, the objects it refers to. With a
     * primary key already present, {@code update} copies the new values into the stored object,
     * and without it the call fails. Returns the stored object.
     */
    synchronized Object store(Object object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object known = done.get(object);
        if (known != null) {
            return known;
        }
        Class<?> clazz = object.getClass();
        List<Object> table = tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        if (indexOf(table, object) >= 0) {
            done.put(object, object);
            return object;
        }
        Object target = object;
        Field key = primaryKey(clazz);
        if (key != null) {
            Object value = read(key, object);
            Object existing = find(table, key, value);
            if (existing != null) {
                if (!update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + value + " .");
                }
                target = existing;
            }
        }
        done.put(object, target);
        if (target == object) {
            table.add(object);
            markManaged(object);
        }
        for (Field field : fields(clazz)) {
            Object value = read(field, object);
            Object stored = value;
            if (value instanceof RealmModel) {
                stored = store(value, update, done);
            } else if (value instanceof RealmList) {
                @SuppressWarnings("unchecked")
                RealmList<Object> list = (RealmList<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    Object element = list.get(i);
                    if (element instanceof RealmModel) {
                        Object storedElement = store(element, update, done);
                        if (storedElement != element) {
                            // The given object's lists and links are rewritten in place to point
                            // at the stored objects they match, while Realm's copyToRealm leaves
                            // its argument untouched and returns a managed copy.
                            list.set(i, storedElement);
                        }
                    }
                }
            }
            if (target != object || stored != value) {
                write(field, target, stored);
            }
        }
        return target;
    }

    /** A new stored object of the class; with {@code withKey}, its primary key set to {@code key}. */
    synchronized <E> E create(Class<E> clazz, boolean withKey, Object key) {
        Field keyField = primaryKey(clazz);
        if (withKey && keyField == null) {
            throw new IllegalStateException("'" + className(clazz) + "' has no primary key defined, but one was given.");
        }
        if (!withKey && keyField != null) {
            throw new IllegalStateException("'" + className(clazz)
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = instantiate(clazz);
        if (withKey) {
            Object value = convert(key, keyField.getType());
            if (find(tables.computeIfAbsent(clazz, c -> new ArrayList<>()), keyField, value) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + key + " .");
            }
            write(keyField, object, value);
        }
        tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
        markManaged(object);
        return object;
    }

    /** Removes the object; false when it was not stored. */
    synchronized boolean remove(Object object) {
        List<Object> table = tables.get(object.getClass());
        int index = table == null ? -1 : indexOf(table, object);
        if (index < 0) {
            return false;
        }
        table.remove(index);
        markDeleted(object);
        return true;
    }

    synchronized void clear(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table != null) {
            for (Object o : table) {
                markDeleted(o);
            }
            table.clear();
        }
    }

    synchronized void clear(String className) {
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            if (className.equals(className(e.getKey()))) {
                clear(e.getKey());
            }
        }
    }

    synchronized void clearAll() {
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            clear(clazz);
        }
    }

    synchronized boolean contains(Object object) {
        List<Object> table = tables.get(object.getClass());
        return table != null && indexOf(table, object) >= 0;
    }

    private void markManaged(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm$cache = this;
            ((RealmObject) object).realm$deleted = false;
        }
    }

    private static void markDeleted(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm$deleted = true;
        }
    }

    private static int indexOf(List<Object> table, Object object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static Object find(List<Object> table, Field key, Object value) {
        for (Object o : table) {
            if (same(read(key, o), value)) {
                return o;
            }
        }
        return null;
    }

    // ---- reflection over model classes

    /** The persisted fields: instance fields up to RealmObject, without transient and @Ignore ones. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> k = c; k != null && k != Object.class && k != RealmObject.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    result.add(f);
                }
            }
            return Collections.unmodifiableList(result);
        });
    }

    /** The field stored under the name ({@code @RealmField} name, else the Java name), or null. */
    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            RealmField internal = f.getAnnotation(RealmField.class);
            String mapped = internal == null ? "" : (!internal.name().isEmpty() ? internal.name() : internal.value());
            if (mapped.isEmpty() ? f.getName().equals(name) : mapped.equals(name)) {
                return f;
            }
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    /** The class a link or list field points to, or null for a value field. */
    static Class<?> linkedClass(Field field) {
        if (RealmModel.class.isAssignableFrom(field.getType())) {
            return field.getType();
        }
        if (RealmList.class.isAssignableFrom(field.getType())) {
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        return null;
    }

    static String className(Class<?> clazz) {
        RealmClass realmClass = clazz.getAnnotation(RealmClass.class);
        if (realmClass != null) {
            if (!realmClass.name().isEmpty()) {
                return realmClass.name();
            }
            if (!realmClass.value().isEmpty()) {
                return realmClass.value();
            }
        }
        return clazz.getSimpleName();
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E instantiate(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** Numbers of different boxed types compare by value; everything else by equals. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            if (type == short.class || type == Short.class) {
                return n.shortValue();
            }
            if (type == byte.class || type == Byte.class) {
                return n.byteValue();
            }
        }
        return value;
    }
}
