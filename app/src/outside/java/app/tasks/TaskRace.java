/*
 * Joins two Tasks into one result by registering the same RefundSubmitAction continuation on both.
 * That continuation shares the completion source, an AtomicBoolean and the cancellation token.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

import app.attribution.MeasurementCallback;

public abstract class TaskRace {

    public static final MeasurementCallback directExecutor = new MeasurementCallback();

    public static Task race(Task taskA, Task taskB) {
        CancellationTokenSource completedToken = new CancellationTokenSource();
        // The completion source is bound to the token, so cancelling completedToken cancels the
        // returned task if it has not completed.
        TaskCompletionSource<Object> winningTask = new TaskCompletionSource<>(completedToken.getToken());
        AtomicBoolean alreadyStarted = new AtomicBoolean(false);

        RefundSubmitAction notificationTask = new RefundSubmitAction(winningTask, alreadyStarted, completedToken, 0);

        taskA.continueWithTask(directExecutor, notificationTask);
        taskB.continueWithTask(directExecutor, notificationTask);

        return winningTask.getTask();
    }
}
