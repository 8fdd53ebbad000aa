/*
 * Packs many small deferred actions into one Runnable. The kind code picks a branch of run, and
 * target and argument hold that branch's two operands, cast to the types the branch expects. The
 * generic constructor takes all three values, while the specialized constructors fix kinds 6, 7
 * and 8 and build their own target. target is not final because kind 6 swaps in each next task it
 * runs.
 */
package futures;

import app.color.BookingsEvent;

import layouts.IncludedLayouts;

import app.repository.ValueSink;

import app.coroutines.CoroutineExceptions;
import app.coroutines.ExecutorDispatcher;
import app.coroutines.CancellableContinuation;

import queues.LimitedTaskQueue;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import events.EventDispatcher;
import events.PendingPost;

import anim.EndActionListener;
import containers.QueueNode;
import continuations.Continuation;
import dispatchers.Dispatcher;
import loading.LoadStates;
import state.LazyRealmProperty;
import transform.TransformationStep;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import recreate.RecreationCallbacks;
import recreate.StopActivityMethods;

import support.AsyncUtils;

public final class TaskRunnable implements Runnable {

	/**
	 * Selects the branch in run and toString. Any value other than 0 to 12 takes the default
	 * branch, which stops an activity through reflection.
	 */
	public final int kind;
	public final Object argument;
	public Object target;

	public TaskRunnable(int kind, Object target, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	public TaskRunnable(EventDispatcher argument) {
		this.kind = 7;
		this.argument = argument;
		// Kind 7 owns its own queue of pending posts, and each run polls exactly one post from it.
		this.target = new QueueNode(2, false);
	}

	public TaskRunnable(LimitedTaskQueue argument, Runnable target) {
		// Kind 6 treats target as the first task to run and argument as the queue that supplies
		// the following tasks.
		this.kind = 6;
		this.argument = argument;
		this.target = target;
	}

	public TaskRunnable(androidx.paging.c_2 argument) {
		this.kind = 8;
		this.argument = argument;
		// Kind 8 starts with an empty reference, so run notifies no one until other code stores a
		// LoadStates in it.
		this.target = new AtomicReference<>(null);
	}

	@Override
	public void run() {
		switch (kind) {
			case 0: {
				ResultCallback callback = (ResultCallback) this.argument;
				ListenableFuture future = (ListenableFuture) this.target;
				Object value;
				try {
					// An ExecutionException is unwrapped so the callback sees the task's own
					// cause. Runtime exceptions and errors thrown by getDone are passed on whole.
					value = AsyncUtils.getDone(future);
				} catch (ExecutionException e) {

					callback.onFailure(e.getCause());
					break;
				} catch (RuntimeException | Error e) {

					callback.onFailure(e);
					break;
				}
				// This line is reached only when getDone did not throw, so exactly one of the two
				// callbacks is called.
				callback.onSuccess(value);
				break;
			}
			case 1: {
				LazyRealmProperty holder = (LazyRealmProperty) this.target;
				BookingsEvent l = (BookingsEvent) holder.value;
				// The listener is read from the holder only when the task runs. If it has become
				// null by then, the typeface is dropped.
				if (l != null)
					l.onFontRetrieved((Typeface) this.argument);
				break;
			}
			case 2: {
				ValueSink timed = (ValueSink) this.target;
				timed.accept(this.argument);
				break;
			}
			case 3: {
				TransformationStep c = (TransformationStep) this.target;
				RuntimeException t = (RuntimeException) this.argument;
				// Running this kind always throws: the stored exception is wrapped with the
				// transformation step's name.
				throw new RuntimeException("Transformation " + c.name + " crashed with exception.", t);
			}
			case 4: {
				ExecutorDispatcher result = (ExecutorDispatcher) this.target;
				CancellableContinuation cont = (CancellableContinuation) this.argument;
				// Kinds 4 and 5 use the same two operands in swapped fields. Kind 4 keeps the
				// dispatcher in target and the continuation in argument, and kind 5 does the
				// reverse.
				cont.resumeUndispatched(result, Unit.INSTANCE);
				break;
			}
			case 5: {
				CancellableContinuation cont = (CancellableContinuation) this.target;
				cont.resumeUndispatched((kotlinx.coroutines.android.a_2) this.argument, Unit.INSTANCE);
				break;
			}
			case 6: {
				// Runs at most 16 tasks per call and then redispatches itself, so a long queue
				// does not hold the thread. With one initial task and 20 queued, the first run
				// executes 16 and leaves the 17th in target. The redispatched run then finishes
				// the last 5.
				int i = 0;
				do {
					// after 16 tasks, hand the rest back to the dispatcher
					if (i == 16) {
						LimitedTaskQueue queue = (LimitedTaskQueue) this.argument;
						Dispatcher dispatcher = queue.dispatcher;
						dispatcher.dispatch(queue, this);
						return;
					}
					try {
						((Runnable) this.target).run();
					} catch (Throwable e) {
						// A failing task is passed to the coroutine exception handler with an
						// empty context instead of ending the loop, so later queued tasks still
						// run.
						CoroutineExceptions.handle(e, EmptyCoroutineContext.INSTANCE);
					}
					LimitedTaskQueue queue = (LimitedTaskQueue) this.argument;
					Runnable item = queue.nextTask();
					// An empty queue ends the run without redispatching.
					if (item == null)
						return;
					this.target = item;
					i++;
				} while (true);
			}
			case 7: {
				QueueNode queue = (QueueNode) this.target;
				PendingPost pending = queue.poll();
				if (pending != null) {
					EventDispatcher observer = (EventDispatcher) this.argument;
					observer.deliver(pending);
				} else {
					// Running this task more times than posts were queued throws here.
					throw new IllegalStateException("No pending post available");
				}
				break;
			}
			case 8: {
				AtomicReference ref = (AtomicReference) this.target;
				LoadStates state = (LoadStates) ref.get();
				if (state != null) {
					androidx.paging.c_2 callback = (androidx.paging.c_2) this.argument;
					// Each function in callback.k is invoked with the same LoadStates value, which
					// is read once from the reference above.
					Iterator<Function1> iterator = callback.k.iterator();
					while (iterator.hasNext()) {
						Function1<LoadStates, Object> c = iterator.next();
						c.invoke(state);
					}
				}
				break;
			}
			case 9: {
				Continuation cont = (Continuation) this.target;
				Throwable t = (Throwable) this.argument;
				AsyncUtils.intercepted(cont).resumeWith(ResultKt.createFailure(t));
				break;
			}
			case 10: {
				View exitingView = (View) this.target;
				Function0 action = (Function0) this.argument;
				// A view that has not been laid out reports height 0, so 200 is used instead. For
				// example, a 120-pixel view moves to -120, while a zero-height view moves to -200.
				float endY = exitingView.getHeight() == 0 ? 200 : exitingView.getHeight();
				androidx.dynamicanimation.animation.h yAnim = new androidx.dynamicanimation.animation.h(exitingView,
						-endY);
				yAnim.b = 0f;
				yAnim.c = true;
				yAnim.m.a(0.75f);
				yAnim.m.b(200f);
				yAnim.d();
				// contains compares by equals, so an equal end listener that is already registered
				// is not added a second time.
				EndActionListener listener = new EndActionListener(exitingView, action);
				if (!yAnim.k.contains(listener))
					yAnim.k.add(listener);
				break;
			}
			case 11: {
				RecreationCallbacks thisRef = (RecreationCallbacks) this.target;
				Object value = this.argument;
				thisRef.currentToken = value;
				break;
			}
			case 12: {
				Application activity = (Application) this.target;
				RecreationCallbacks callback = (RecreationCallbacks) this.argument;
				// Detaches the callbacks from the application so that they receive no further
				// lifecycle events.
				activity.unregisterActivityLifecycleCallbacks(callback);
				break;
			}
			default: {
				// invoke performStopActivity through reflection
				Object activity = this.target;
				Object bundle = this.argument;
				try {
					// The variant that takes a reason string is used when StopActivityMethods has
					// it; otherwise performStop is called without a reason.
					Method method = StopActivityMethods.performStopWithReason;
					if (method != null) {
						method.invoke(activity, bundle, false, "AppCompat recreation");
					} else {
						StopActivityMethods.performStop.invoke(activity, bundle, false);
					}
				} catch (RuntimeException e) {

					// Only a plain RuntimeException whose message starts with "Unable to stop" is
					// rethrown. Other runtime exceptions are swallowed, and every other throwable,
					// such as reflection failures, is only logged.
					if (e.getClass() == RuntimeException.class && e.getMessage() != null
							&& e.getMessage().startsWith("Unable to stop")) {
						throw e;
					}
				} catch (Throwable e) {
					Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
				}
			}
		}
	}

	@Override
	public String toString() {
		switch (kind) {
			case 0: {
				// Builds the text from the simple class name plus one value holder that holds the
				// callback, appended after the helper's current tail.
				IncludedLayouts toStringHelper = new IncludedLayouts(this.getClass().getSimpleName());
				QueueNode simpleValueHolder = new QueueNode(3, false);
				((QueueNode) toStringHelper.tail).next = simpleValueHolder;
				toStringHelper.tail = simpleValueHolder;
				simpleValueHolder.value = (ResultCallback) this.argument;
				return toStringHelper.toString();
			}
			default: {
				return super.toString();
			}
		}
	}
}
