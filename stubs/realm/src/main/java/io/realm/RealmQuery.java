// Stand-in for Realm Java (io.realm), not the real SDK: a query over one class of a Realm.
// Conditions follow each other with an implied and(); or() separates alternatives, and and() binds
// tighter than or(), so "a or b and c" means "a or (b and c)"; beginGroup()/endGroup() act as
// parentheses. Field names may be dotted paths (see FieldPath); a condition on a path through a
// list or a backlink holds when it holds for any object on it. Results keep the table's insertion
// order unless sorted; sorting is stable, puts null first, and the first sort() is the primary one.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> type;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<FieldPath> sorts = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        ModelInfo.of(type);
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, null);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        FieldPath path = stringPath(fieldName);
        boolean insensitive = casing == Case.INSENSITIVE;
        return add(path, found -> insensitive && value != null && found != null
                ? ((String) found).equalsIgnoreCase(value)
                : Objects.equals(found, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        FieldPath path = FieldPath.resolve(type, fieldName);
        if (!path.isNumeric()) {
            throw typeMismatch(path, "a number");
        }
        return add(path, found -> value == null
                ? found == null
                : found != null && compareNumbers((Number) found, value) == 0);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        FieldPath path = stringPath(fieldName);
        if (value == null) {
            throw new IllegalArgumentException("contains() needs a non-null value for '" + fieldName + "'");
        }
        boolean insensitive = casing == Case.INSENSITIVE;
        String needle = insensitive ? value.toLowerCase(Locale.ROOT) : value;
        return add(path, found -> found != null
                && (insensitive ? ((String) found).toLowerCase(Locale.ROOT) : (String) found).contains(needle));
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        FieldPath path = FieldPath.resolve(type, fieldName);
        if (!path.isDate()) {
            throw typeMismatch(path, "a Date");
        }
        if (value == null) {
            throw new IllegalArgumentException("greaterThan() needs a non-null value for '" + fieldName + "'");
        }
        return add(path, found -> found != null && ((Date) found).getTime() > value.getTime());
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        Group group = groups.pop();
        group.checkComplete();
        groups.peek().add(group);
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().or();
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        FieldPath path = FieldPath.resolve(type, fieldName);
        if (!path.isToOne()) {
            throw new IllegalArgumentException("Cannot sort on '" + fieldName + "': it goes through a list or a backlink");
        }
        if (!path.isString() && !path.isNumeric() && !path.isDate()
                && path.leafType != boolean.class && path.leafType != Boolean.class) {
            throw new IllegalArgumentException("Cannot sort on '" + fieldName + "' of type " + path.leafType.getName());
        }
        sorts.add(path);
        return this;
    }

    /**
     * Unlike Realm, whose find methods throw IllegalStateException when called on a thread other
     * than the one that opened the Realm instance, this stub checks only that the Realm is open
     * and the UI-thread query setting. It never compares the calling thread with the Realm's
     * thread, so a query run from another thread succeeds here.
     */
    public RealmResults<E> findAll() {
        realm.checkQueryAllowed();
        return new RealmResults<>(realm, compile(), false);
    }

    public RealmResults<E> findAllAsync() {
        realm.checkOpen();
        return new RealmResults<>(realm, compile(), true);
    }

    public E findFirst() {
        realm.checkQueryAllowed();
        List<E> found = compile().run(realm.store());
        return found.isEmpty() ? null : found.get(0);
    }

    public Number sum(String fieldName) {
        return findAll().sum(fieldName);
    }

    private FieldPath stringPath(String fieldName) {
        FieldPath path = FieldPath.resolve(type, fieldName);
        if (!path.isString()) {
            throw typeMismatch(path, "a String");
        }
        return path;
    }

    private RealmQuery<E> add(FieldPath path, Predicate<Object> test) {
        groups.peek().add((store, object) -> {
            for (Object found : path.values(store, object)) {
                if (test.test(found)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private Compiled<E> compile() {
        if (groups.size() != 1) {
            throw new IllegalStateException("Missing endGroup() in the query");
        }
        Group root = groups.peek();
        root.checkComplete();
        Comparator<E> order = null;
        RealmStore store = realm.store();
        for (FieldPath path : sorts) {
            Comparator<E> next = (a, b) -> compareValues(sortValue(path, store, a), sortValue(path, store, b));
            order = order == null ? next : order.thenComparing(next);
        }
        return new Compiled<>(type, root.copy(), order);
    }

    /** The value of a to-one path, or null when a link on the way is null. */
    private static Object sortValue(FieldPath path, RealmStore store, Object object) {
        List<Object> values = path.values(store, object);
        return values.isEmpty() ? null : values.get(0);
    }

    static IllegalArgumentException typeMismatch(FieldPath path, String expected) {
        return new IllegalArgumentException("Field '" + path.text + "': type mismatch. Was "
                + path.leafType.getSimpleName() + ", expected " + expected + ".");
    }

    private static int compareNumbers(Number a, Number b) {
        boolean integral = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
        return integral ? Long.compare(a.longValue(), b.longValue()) : Double.compare(a.doubleValue(), b.doubleValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b);
        }
        return ((Comparable) a).compareTo(b);
    }

    /** A condition on a stored object; the caller holds the store's lock. */
    private interface Condition {
        boolean test(RealmStore store, RealmModel object);
    }

    /** Alternatives separated by or(), each a list of conditions that must all hold. */
    private static final class Group implements Condition {

        private final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        void add(Condition condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        void or() {
            if (alternatives.get(alternatives.size() - 1).isEmpty()) {
                throw new IllegalStateException("or() needs a condition before it");
            }
            alternatives.add(new ArrayList<>());
        }

        void checkComplete() {
            if (alternatives.size() > 1 && alternatives.get(alternatives.size() - 1).isEmpty()) {
                throw new IllegalStateException("or() needs a condition after it");
            }
        }

        Group copy() {
            Group copy = new Group();
            copy.alternatives.clear();
            for (List<Condition> conditions : alternatives) {
                copy.alternatives.add(new ArrayList<>(conditions));
            }
            return copy;
        }

        @Override
        public boolean test(RealmStore store, RealmModel object) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    if (!condition.test(store, object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The query as it was when a find method ran, which RealmResults re-run after commits. */
    static final class Compiled<E extends RealmModel> {

        final Class<E> type;
        private final Group root;
        private final Comparator<E> order;

        Compiled(Class<E> type, Group root, Comparator<E> order) {
            this.type = type;
            this.root = root;
            this.order = order;
        }

        @SuppressWarnings("unchecked")
        List<E> run(RealmStore store) {
            store.lock.lock();
            try {
                List<E> found = new ArrayList<>();
                for (RealmModel object : store.table(type)) {
                    if (root.test(store, object)) {
                        found.add((E) object);
                    }
                }
                if (order != null) {
                    found.sort(order);
                }
                return found;
            } finally {
                store.lock.unlock();
            }
        }
    }
}
