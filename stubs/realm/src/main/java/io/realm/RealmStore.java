// Stand-in for Realm Java (io.realm), not the real SDK: the in-memory data of one Realm "file".
// Stores are kept per absolute path (the directory given to Realm.init plus the configuration's
// name), shared by every Realm instance opened on that path in the process, like a file on disk.
//
// Each model class has its own table, in insertion order, indexed by @PrimaryKey when the class has
// one. Storing copies the object graph: every object reachable through links and RealmList fields
// is stored in its own class table (updated in place when its primary key is already there), and
// the stored copies are what queries return. Changes made to stored objects inside a transaction
// are therefore persisted, and unmanaged objects that such changes link to are stored on commit.
// A write transaction holds the store's lock, so other threads' queries wait for the commit; a
// transaction that throws is rolled back to the state it started from.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final ReentrantLock lock = new ReentrantLock();

    private final String path;
    private final Set<Class<?>> schema;
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final Map<Class<?>, Map<Object, RealmModel>> keys = new HashMap<>();
    private Set<RealmModel> managed = identitySet();
    private final Set<RealmResults<?>> observed = identitySet();
    private volatile long version;
    private volatile Thread writer;
    private Snapshot snapshot;
    private int openCount;

    private RealmStore(String path, Set<Class<?>> schema) {
        this.path = path;
        this.schema = schema;
    }

    /**
     * Opens the store at this path, creating it when absent. A store created with another schema is
     * replaced by an empty one when the configuration allows deleting on migration and no instance
     * is open; otherwise opening fails, as a migration would be needed.
     */
    static RealmStore open(String path, RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store != null && !Objects.equals(store.schema, configuration.schema())) {
                if (configuration.deleteRealmIfMigrationNeeded() && store.openCount == 0) {
                    store = null;
                } else {
                    throw new IllegalStateException("The Realm at " + path
                            + " was created with another schema and needs a migration");
                }
            }
            if (store == null) {
                store = new RealmStore(path, configuration.schema());
                STORES.put(path, store);
            }
            store.openCount++;
            return store;
        }
    }

    static void close(RealmStore store) {
        synchronized (STORES) {
            store.openCount--;
        }
    }

    /** Deletes the store at this path; fails while an instance on it is open. */
    static boolean delete(String path) {
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store != null && store.openCount > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remove all open Realms before deleting: " + path);
            }
            STORES.remove(path);
            return true;
        }
    }

    long version() {
        return version;
    }

    void checkInSchema(Class<?> type) {
        if (schema != null && !schema.contains(type)) {
            throw new IllegalArgumentException(type.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    /** The table of a class, for readers holding the lock. */
    List<RealmModel> table(Class<?> type) {
        List<RealmModel> table = tables.get(type);
        return table == null ? Collections.emptyList() : table;
    }

    /** The objects of originClass whose originField links to target, for readers holding the lock. */
    List<RealmModel> linkingObjects(Class<?> originClass, Field originField, Object target) {
        List<RealmModel> found = new ArrayList<>();
        for (RealmModel object : table(originClass)) {
            Object value = ModelInfo.get(originField, object);
            if (value == target || (value instanceof List && containsSame((List<?>) value, target))) {
                found.add(object);
            }
        }
        return found;
    }

    // Transactions.

    boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        lock.lock();
        writer = Thread.currentThread();
        snapshot = new Snapshot();
    }

    void commitTransaction() {
        List<RealmResults<?>> targets;
        try {
            try {
                storeReachable();
            } catch (RuntimeException e) {
                snapshot.restore();
                throw e;
            }
            version++;
        } finally {
            snapshot = null;
            writer = null;
            lock.unlock();
        }
        synchronized (observed) {
            targets = new ArrayList<>(observed);
        }
        for (RealmResults<?> results : targets) {
            results.scheduleDelivery();
        }
    }

    void cancelTransaction() {
        try {
            snapshot.restore();
        } finally {
            snapshot = null;
            writer = null;
            lock.unlock();
        }
    }

    // Results with change listeners, refreshed after every commit.

    void observe(RealmResults<?> results) {
        synchronized (observed) {
            observed.add(results);
        }
    }

    void unobserve(RealmResults<?> results) {
        synchronized (observed) {
            observed.remove(results);
        }
    }

    /** Drops the results of a Realm instance that is being closed. */
    void unobserveAll(Realm realm) {
        synchronized (observed) {
            observed.removeIf(results -> results.realm == realm);
        }
    }

    // Storing.

    boolean isManaged(Object object) {
        return managed.contains(object);
    }

    /**
     * Stores a copy of an unmanaged object and of everything it links to, or updates in place the
     * stored object with the same primary key. A stored object is returned as it is. done maps the
     * objects already copied in this operation to their stored copies, which also ends cycles.
     */
    RealmModel copyOrUpdate(RealmModel source, Map<Object, RealmModel> done) {
        if (source == null || managed.contains(source)) {
            return source;
        }
        RealmModel target = done.get(source);
        if (target != null) {
            return target;
        }
        Class<?> type = source.getClass();
        checkInSchema(type);
        ModelInfo info = ModelInfo.of(type);
        Object key = info.primaryKeyOf(source);
        if (info.primaryKey != null) {
            target = keys(type).get(key);
        }
        boolean created = target == null;
        if (created) {
            target = info.newInstance();
            tables.computeIfAbsent(type, t -> new ArrayList<>()).add(target);
            if (info.primaryKey != null) {
                keys(type).put(key, target);
            }
            managed.add(target);
        }
        done.put(source, target);
        for (Field field : info.persisted) {
            Object value = ModelInfo.get(field, source);
            if (value instanceof List) {
                value = copyList((List<?>) value, ModelInfo.get(field, target), done);
            } else if (value == null && ModelInfo.isList(field)) {
                // A stored object's list field is never null (Realm gives it an empty managed list).
                value = new RealmList<>();
            } else {
                value = copyValue(value, done);
            }
            ModelInfo.set(field, target, value);
        }
        return target;
    }

    /** The stored list: the target's own list when it has one, refilled with stored elements. */
    @SuppressWarnings("unchecked")
    private List<Object> copyList(List<?> source, Object current, Map<Object, RealmModel> done) {
        List<Object> items = new ArrayList<>(source.size());
        for (Object item : source) {
            items.add(copyValue(item, done));
        }
        List<Object> list = current instanceof RealmList ? (List<Object>) current : new RealmList<>();
        list.clear();
        list.addAll(items);
        return list;
    }

    /** A field value or list element as stored: linked objects stored, dates copied. */
    private Object copyValue(Object value, Map<Object, RealmModel> done) {
        if (value instanceof RealmModel) {
            return copyOrUpdate((RealmModel) value, done);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    /** Stores the unmanaged objects that stored objects were made to link to in the transaction. */
    @SuppressWarnings("unchecked")
    private void storeReachable() {
        Map<Object, RealmModel> done = new IdentityHashMap<>();
        for (RealmModel object : new ArrayList<>(managed)) {
            for (Field field : ModelInfo.of(object.getClass()).persisted) {
                Object value = ModelInfo.get(field, object);
                if (value instanceof RealmModel && !managed.contains(value)) {
                    ModelInfo.set(field, object, copyOrUpdate((RealmModel) value, done));
                } else if (value instanceof List) {
                    List<Object> list = (List<Object>) value;
                    for (int i = 0; i < list.size(); i++) {
                        Object item = list.get(i);
                        if (item instanceof RealmModel && !managed.contains(item)) {
                            list.set(i, copyOrUpdate((RealmModel) item, done));
                        }
                    }
                }
            }
        }
    }

    private Map<Object, RealmModel> keys(Class<?> type) {
        return keys.computeIfAbsent(type, t -> new HashMap<>());
    }

    private static boolean containsSame(List<?> list, Object target) {
        for (Object item : list) {
            if (item == target) {
                return true;
            }
        }
        return false;
    }

    private static <T> Set<T> identitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }

    /** The tables and every stored field value at the start of a transaction. */
    private final class Snapshot {

        private final Map<Class<?>, List<RealmModel>> tableCopies = new HashMap<>();
        private final Map<Class<?>, Map<Object, RealmModel>> keyCopies = new HashMap<>();
        private final Set<RealmModel> managedCopy = identitySet();
        private final Map<RealmModel, Object[]> values = new IdentityHashMap<>();
        private final Map<List<Object>, Object[]> lists = new IdentityHashMap<>();

        @SuppressWarnings("unchecked")
        Snapshot() {
            tables.forEach((type, table) -> tableCopies.put(type, new ArrayList<>(table)));
            keys.forEach((type, index) -> keyCopies.put(type, new HashMap<>(index)));
            managedCopy.addAll(managed);
            for (RealmModel object : managed) {
                List<Field> fields = ModelInfo.of(object.getClass()).persisted;
                Object[] fieldValues = new Object[fields.size()];
                for (int i = 0; i < fieldValues.length; i++) {
                    fieldValues[i] = ModelInfo.get(fields.get(i), object);
                    if (fieldValues[i] instanceof List) {
                        List<Object> list = (List<Object>) fieldValues[i];
                        lists.put(list, list.toArray());
                    }
                }
                values.put(object, fieldValues);
            }
        }

        void restore() {
            tables.clear();
            tables.putAll(tableCopies);
            keys.clear();
            keys.putAll(keyCopies);
            managed = managedCopy;
            values.forEach((object, fieldValues) -> {
                List<Field> fields = ModelInfo.of(object.getClass()).persisted;
                for (int i = 0; i < fieldValues.length; i++) {
                    ModelInfo.set(fields.get(i), object, fieldValues[i]);
                }
            });
            lists.forEach((list, items) -> {
                list.clear();
                Collections.addAll(list, items);
            });
        }
    }
}
