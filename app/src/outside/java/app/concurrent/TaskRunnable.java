/*
 * Runnable whose run switches on a kind set once at construction and never changed. Kind 1 sweeps
 * every executor registered in ExecutorRegistry, and the default branch loads the emoji compat
 * instance inside a trace section. toString gives a fixed name only for kind 0.
 */
package app.concurrent;

import app.compat.CompatHolder;

import app.scheduling.ExecutorRegistry;

import app.trace.TraceState;

import android.os.Trace;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public final int kind;
    // 0=EmptyRunnable, 1=purge or drop registered executors, other=EmojiCompat.EmojiCompatInitializer.run
    public TaskRunnable(int kind) { this.kind = kind; }
    private void noOp() {}

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> noOp();
            case 1 -> runAsyncCheckDefaults();
            default -> runEmojiCompatInit();
        }
    }

    private void runAsyncCheckDefaults() {
        // Keys are copied into a list first, so entries can be removed from the map during the
        // loop without invalidating the iterator.
        ArrayList tasks = new ArrayList(((AbstractMap) ExecutorRegistry.executors).keySet());
        Iterator it = tasks.iterator();
        while (it.hasNext()) {
            ScheduledThreadPoolExecutor task = (ScheduledThreadPoolExecutor) it.next();
            // Shut-down executors are dropped from the registry; live ones purge cancelled tasks
            // from their work queue.
            if (task.isShutdown()) {
                ExecutorRegistry.executors.remove(task);
            } else {
                task.purge();
            }
        }
    }

    private void runEmojiCompatInit() {
        // The Throwable catch ends the trace section and rethrows, and the normal path ends it
        // after the try, so the section opened here closes whether load succeeds or throws.
        try {
            int trace = TraceState.flags;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            // Loading is skipped when no compat instance exists yet.
            boolean hasInstance = CompatHolder.instance != null;
            if (hasInstance) {
                CompatHolder.get().load();
            }
        } catch (Throwable e) {
            int trace = TraceState.flags;
            Trace.endSection();
            throw e;
        }
        Trace.endSection();
    }

    @Override
    public String toString() {
        return switch (kind) {
            case 0 -> "EmptyRunnable";
            default -> super.toString();
        };
    }
}
