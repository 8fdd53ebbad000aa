/*
 * Holds an app-wide pool of four background threads made by PoolThreadFactory, a lock object and a
 * volatile main Handler slot. It also offers a static helper that builds a Handler for a given
 * Looper. On Android P and later the helper delegates to AsyncHandlerFactory. On earlier versions
 * it tries a non-public three-argument Handler constructor by reflection and otherwise returns a
 * plain Handler.
 */
package executors;

import threads.PoolThreadFactory;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.util.ObjectUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors extends ObjectUtils {

    public final Object lock;

    public volatile Handler mainHandler;
    public final ExecutorService backgroundExecutor;

    public AppExecutors() {
        lock = new Object();

        backgroundExecutor = Executors.newFixedThreadPool(
                4,
                new PoolThreadFactory());
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            return AsyncHandlerFactory.create(looper);
        }
        try {
            Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class,
                    Handler.Callback.class, boolean.class);
            // The third argument sets the constructor's boolean flag to true. Any reflection
            // failure, including an exception thrown inside the constructor, falls through to the
            // plain Handler.
            return constructor.newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignore) {
            // fall back to a plain handler below
        } catch (InvocationTargetException e) {
            // fall back to a plain handler below
        }

        return new Handler(looper);
    }

}
