/*
 * Lazily creates one process-wide ExecutorsProvider, and with it one AppExecutors, using
 * double-checked locking. The volatile read is a lock-free fast path, and the recheck inside the
 * lock stops two threads from each creating an instance.
 */
package executors;

import app.util.ObjectUtils;

public final class ExecutorsProvider extends ObjectUtils {

    public static volatile ExecutorsProvider instance;
    public final AppExecutors executors;

    public ExecutorsProvider() {
        executors = new AppExecutors();
    }

    public static ExecutorsProvider getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ExecutorsProvider.class) {
            if (instance == null) {
                instance = new ExecutorsProvider();
            }
        }
        return instance;
    }

}
