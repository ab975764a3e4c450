// Stand-in for Realm (io.realm): a query over one stored class or over a RealmList, run against the stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    final RealmStore store;
    private final Class<E> clazz;
    private final List<E> source;
    private final List<Object[]> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(RealmStore store, Class<E> clazz, List<E> source) {
        this.store = store;
        this.clazz = clazz;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return condition(fieldName, value);
    }

    /**
     * Field names are not checked here, so an unknown name only throws when the query runs,
     * whereas Realm rejects it as soon as the condition is added.
     */
    private RealmQuery<E> condition(String fieldName, Object value) {
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> run() {
        List<E> rows = source != null ? new ArrayList<>(source) : store.table(clazz);
        List<E> result = new ArrayList<>();
        for (E row : rows) {
            if (matches(row)) {
                result.add(row);
            }
        }
        if (sortField != null) {
            Comparator<E> order = (a, b) -> compare(RealmStore.value(a, sortField), RealmStore.value(b, sortField));
            result.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return result;
    }

    private boolean matches(E row) {
        for (Object[] c : conditions) {
            Object actual = RealmStore.value(row, (String) c[0]);
            Object wanted = c[1];
            boolean same;
            if (actual instanceof Number && wanted instanceof Number) {
                same = actual instanceof Double || actual instanceof Float || wanted instanceof Double
                        ? ((Number) actual).doubleValue() == ((Number) wanted).doubleValue()
                        : ((Number) actual).longValue() == ((Number) wanted).longValue();
            } else {
                same = Objects.equals(actual, wanted);
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return ((Comparable) a).compareTo(b);
    }
}
