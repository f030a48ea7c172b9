// Stand-in for Realm's Android library (in-memory, for the JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions on the stored objects of one class, all of which must hold. A field name may be a
 * path through links ("link.field"); through a list link, any element may match.
 */
public class RealmQuery<E> {

    /**
     * Each condition becomes a test on the values its field path reaches, and the path is resolved
     * at once, so an unknown name fails on that call; findAll, findFirst and max then keep the
     * class's stored objects that pass every test, sorting the matches when a sort was set.
     */
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> RealmCache.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> RealmCache.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return where(fieldName, v -> RealmCache.same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return where(fieldName, v -> {
            for (String value : values) {
                if (RealmCache.same(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return where(fieldName, v -> v instanceof Date && ((Date) v).before(value));
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return where(fieldName, v -> v instanceof Date && !((Date) v).before(from) && !((Date) v).after(to));
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        path(fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches());
    }

    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Largest value of a number field (a Long, or a Double for float and double fields); null when none. */
    public Number max(String fieldName) {
        Field[] path = path(fieldName);
        Class<?> type = path[path.length - 1].getType();
        boolean decimal = type == float.class || type == double.class || type == Float.class || type == Double.class;
        if (!decimal && !(type.isPrimitive() && type != boolean.class && type != char.class)
                && !Number.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName()
                    + ", expected a number.");
        }
        Number max = null;
        for (E object : matches()) {
            for (Object value : values(object, path, 0, new ArrayList<>())) {
                if (value instanceof Number) {
                    Number n = (Number) value;
                    if (max == null || (decimal ? n.doubleValue() > max.doubleValue() : n.longValue() > max.longValue())) {
                        max = decimal ? (Number) n.doubleValue() : (Number) n.longValue();
                    }
                }
            }
        }
        return max;
    }

    // ---- evaluation

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field[] path = path(fieldName);
        conditions.add(object -> {
            for (Object value : values(object, path, 0, new ArrayList<>())) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        // Only a closed Realm fails here; unlike Realm, use from a thread other than the one that
        // opened it is not checked.
        realm.checkIfValid();
        List<E> found = new ArrayList<>();
        for (Object object : realm.cache.objects(clazz)) {
            boolean ok = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(object)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                found.add((E) object);
            }
        }
        if (sortField != null) {
            Field[] path = path(sortField);
            // Orders by the first value the path reaches, so a path through a list link sorts by
            // the first element (null when the list is empty), where Realm refuses to sort across
            // a list link.
            Comparator<E> order = Comparator.comparing(o -> first(values(o, path, 0, new ArrayList<>())),
                    Comparator.nullsFirst(RealmQuery::compare));
            found.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return found;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static Object first(List<Object> values) {
        return values.isEmpty() ? null : values.get(0);
    }

    /** The values at the end of the path; a null link gives none, a list link gives each element's. */
    private static List<Object> values(Object object, Field[] path, int step, List<Object> out) {
        if (object == null) {
            return out;
        }
        Object value = RealmCache.read(path[step], object);
        if (step == path.length - 1) {
            out.add(value);
        } else if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                values(element, path, step + 1, out);
            }
        } else {
            values(value, path, step + 1, out);
        }
        return out;
    }

    /** The fields along a "link.field" path; an unknown name fails at once, as in Realm. */
    private Field[] path(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty 'fieldName' required.");
        }
        String[] names = fieldName.split("\\.");
        Field[] path = new Field[names.length];
        Class<?> current = clazz;
        for (int i = 0; i < names.length; i++) {
            Field field = current == null ? null : RealmCache.field(current, names[i]);
            if (field == null) {
                throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.",
                        names[i], current == null ? names[i - 1] : RealmCache.className(current)));
            }
            path[i] = field;
            current = RealmCache.linkedClass(field);
        }
        return path;
    }
}
