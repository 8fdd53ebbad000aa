/*
 * Static null-safe equality and argument checks, plus shared helper instances created once when
 * the class loads.
 */
package app.concurrent;

import app.executors.ExecutorSet;

import app.tags.IntTag;

import app.util2.AppHelpers;

public abstract class Preconditions {
    public static final IntTag fallbackHolder = new IntTag(2);
    /**
     * A TaskRunnable of kind 0, whose run does nothing.
     */
    public static final TaskRunnable emptyRunnable = new TaskRunnable(0);
    public static final AppHelpers emptyHandler = new AppHelpers(1);
    public static final ExecutorSet executorRegistry = new ExecutorSet(1);
    public static final AppHelpers zeroHolder = new AppHelpers(2);
    public static final ExecutorSet pooledExecutors = new ExecutorSet(2);
    /**
     * True for the same reference, including both null; otherwise it uses a.equals(b), and a null
     * a with a non-null b gives false.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
    public static void requireNonNull(Object obj, String message) {
        if (obj == null) throw new NullPointerException(message);
    }
    public static void requirePositive(int value, String message) {
        // Zero and negatives both fail; for example value 0 with message "count" throws "count > 0
        // required but it was 0".
        if (value <= 0) throw new IllegalArgumentException(message + " > 0 required but it was " + value);
    }
}
