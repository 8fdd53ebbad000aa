// Stand-in for Realm Java (io.realm), not the real SDK: the read-only, live result of a query.
//
// Delivery: like Realm, results belong to the thread of their Realm instance. When that thread has
// a Looper (a HandlerThread, or the main thread under Robolectric), loading async results and every
// notification are posted to that Looper; on a thread without a Looper they run at once, on the
// thread that asked (addChangeListener) or that committed the transaction.
//
// findAll() results are loaded at once; findAllAsync() results are loaded by the first delivery,
// and isLoaded() is false until then. Each listener added to findAllAsync() results is first called
// once with state INITIAL and no insertions. After every commit on the same store (from any Realm
// instance or thread), results with listeners re-run their query and call their listeners with
// state UPDATE when objects were inserted, removed, moved or changed. Results without listeners
// re-run their query when read after a commit. After the Realm is closed, the results are invalid.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    final Realm realm;
    private final RealmQuery.Compiled<E> query;
    private final boolean async;
    private final List<Registration> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> content = Collections.emptyList();
    private List<Object> prints;
    private volatile boolean loaded;
    private long loadedVersion;

    RealmResults(Realm realm, RealmQuery.Compiled<E> query, boolean async) {
        this.realm = realm;
        this.query = query;
        this.async = async;
        if (async) {
            scheduleDelivery();
        } else {
            load(false);
        }
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(current()).iterator();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    /** The sum of a numeric field: a Long for integer fields, a Double otherwise. */
    public Number sum(String fieldName) {
        List<E> objects = current();
        FieldPath path = FieldPath.resolve(query.type, fieldName);
        if (!path.isNumeric()) {
            throw RealmQuery.typeMismatch(path, "a number");
        }
        long whole = 0;
        double real = 0;
        RealmStore store = realm.store();
        store.lock.lock();
        try {
            for (E object : objects) {
                for (Object value : path.values(store, object)) {
                    if (value != null) {
                        whole += ((Number) value).longValue();
                        real += ((Number) value).doubleValue();
                    }
                }
            }
        } finally {
            store.lock.unlock();
        }
        return path.isIntegral() ? (Number) whole : (Number) real;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        register(listener, false);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        register(listener, true);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.removeIf(registration -> registration.listener == listener);
        if (listeners.isEmpty()) {
            realm.store().unobserve(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store().unobserve(this);
    }

    /** Re-runs the query on this results' thread and calls the listeners (see the file comment). */
    void scheduleDelivery() {
        realm.post(this::deliver);
    }

    private void register(Object listener, boolean ordered) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkOpen();
        if (listeners.isEmpty()) {
            if (loaded) {
                load(true);
            }
            realm.store().observe(this);
        }
        listeners.add(new Registration(listener, ordered, async));
        if (async) {
            scheduleDelivery();
        }
    }

    private void deliver() {
        if (!isValid()) {
            return;
        }
        List<E> before = content;
        List<Object> beforePrints = prints;
        boolean wasLoaded = loaded;
        load(true);
        ChangeSet change = wasLoaded ? ChangeSet.diff(before, beforePrints, content, prints) : null;
        for (Registration registration : listeners) {
            if (!isValid() || !listeners.contains(registration)) {
                continue;
            }
            if (registration.initialPending) {
                registration.initialPending = false;
                registration.call(this, ChangeSet.INITIAL);
            } else if (change != null && !change.isEmpty()) {
                registration.call(this, change);
            }
        }
    }

    private void load(boolean withPrints) {
        RealmStore store = realm.store();
        store.lock.lock();
        try {
            List<E> found = query.run(store);
            prints = withPrints ? ChangeSet.fingerprints(found) : null;
            loadedVersion = store.version();
            content = found;
            loaded = true;
        } finally {
            store.lock.unlock();
        }
    }

    private List<E> current() {
        realm.checkOpen();
        if (loaded && listeners.isEmpty() && loadedVersion != realm.store().version()) {
            load(false);
        }
        return content;
    }

    private static final class Registration {
        final Object listener;
        final boolean ordered;
        boolean initialPending;

        Registration(Object listener, boolean ordered, boolean initialPending) {
            this.listener = listener;
            this.ordered = ordered;
            this.initialPending = initialPending;
        }

        @SuppressWarnings("unchecked")
        void call(RealmResults<?> results, OrderedCollectionChangeSet changeSet) {
            if (ordered) {
                ((OrderedRealmCollectionChangeListener<Object>) listener).onChange(results, changeSet);
            } else {
                ((RealmChangeListener<Object>) listener).onChange(results);
            }
        }
    }
}
