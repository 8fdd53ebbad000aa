/*
 * A Future that also accepts a TaskRunnable listener to run on a given Executor.
 */
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {

    public void addListener(TaskRunnable listener, Executor executor);
}
