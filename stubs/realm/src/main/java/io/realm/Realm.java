// Stand-in for Realm Java (io.realm), not the real SDK: an open Realm, backed by an in-memory
// RealmStore instead of a database file. Realm.init(Context) sets the directory of the stores (the
// context's files directory, which Robolectric makes anew for every test); getInstance opens the
// store at that directory plus the configuration's name, which all instances of that name share
// until deleteRealm. Every getInstance gives a new instance, to close once.
//
// Writes happen in executeTransaction: insertOrUpdate and copyToRealmOrUpdate store a copy of the
// object graph, or update in place the stored objects with the same @PrimaryKey, and changes to
// stored objects made in the transaction are kept. A transaction that throws is rolled back and the
// exception rethrown. After a commit, results with change listeners are re-run and notified on the
// thread of their Realm instance (see RealmResults).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class Realm {

    private static File directory;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private final Looper looper;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        this.looper = Looper.myLooper();
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        File filesDir = context.getFilesDir();
        synchronized (Realm.class) {
            directory = filesDir;
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration, RealmStore.open(pathOf(configuration), configuration));
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmStore.delete(pathOf(configuration));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.checkInSchema(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        if (!configuration.allowWritesOnUiThread() && isUiThread()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled. "
                    + "It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        store.beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.cancelTransaction();
            throw e;
        } catch (Throwable e) {
            store.cancelTransaction();
            throw new RuntimeException(e);
        }
        store.commitTransaction();
    }

    public void insertOrUpdate(RealmModel object) {
        insertOrUpdate(Collections.singletonList(object));
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Map<Object, RealmModel> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            store.copyOrUpdate(object, done);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!store.isManaged(object) && ModelInfo.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass().getName());
        }
        return (E) store.copyOrUpdate(object, new IdentityHashMap<>());
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        store.unobserveAll(this);
        RealmStore.close(store);
    }

    public boolean isClosed() {
        return closed;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    // Used by RealmQuery and RealmResults.

    RealmStore store() {
        return store;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkQueryAllowed() {
        checkOpen();
        if (!configuration.allowQueriesOnUiThread() && isUiThread()) {
            throw new IllegalStateException("Queries on the UI thread have been disabled. They can be enabled by "
                    + "setting 'RealmConfiguration.Builder.allowQueriesOnUiThread(true)'.");
        }
    }

    /** Runs the task on this instance's Looper thread, or at once when it was opened without one. */
    void post(Runnable task) {
        if (looper != null) {
            new Handler(looper).post(task);
        } else {
            task.run();
        }
    }

    private void checkWrite() {
        checkOpen();
        if (!store.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static boolean isUiThread() {
        Looper main = Looper.getMainLooper();
        return main != null && main.getThread() == Thread.currentThread();
    }

    private static String pathOf(RealmConfiguration configuration) {
        File dir;
        synchronized (Realm.class) {
            dir = directory;
        }
        if (dir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new File(dir, configuration.relativePath()).getAbsolutePath();
    }
}
