/*
 * Feeds Message values one at a time to b through an unlimited channel. When the parent job in the
 * context completes, the channel is closed and each queued message goes to onUndeliveredElement
 * with the completion cause.
 */
package androidx.datastore.core

import app.coroutines.CompletionJob
import app.coroutines.ContextProvider
import app.coroutines.JobKey
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import storage.Message

class SimpleActor(
    val a: ContextProvider,
    onComplete: (Throwable?) -> Unit,
    onUndeliveredElement: (Message, Throwable?) -> Unit,
    val b: suspend (Message) -> Unit
) {
    val c = Channel<Message>(capacity = Channel.UNLIMITED)
    /**
     * Counts offered messages that are not yet processed. For example, three quick offers raise it
     * to 3, and only the 0-to-1 step starts the loop. The loop then receives three times and stops
     * when decrementAndGet reaches 0, so a later offer starts it again.
     */
    val d = AtomicInteger(0)

    init {
        val parent = a.currentContext().get(JobKey.key) as CompletionJob?
        parent?.invokeOnCompletion { ex: Throwable? ->
            onComplete(ex)
            c.close(ex)
            while (true) {
                val msg = c.tryReceive().getOrNull() ?: break
                onUndeliveredElement(msg, ex)
            }
        }
    }

    fun offer(msg: Message) {
        val result = c.trySend(msg)

        if (result.isClosed) {
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        if (result.isFailure) {
            throw IllegalStateException("Check failed.")
        }
        // the first pending message starts the consumer
        if (d.getAndIncrement() == 0) {
            kotlinx.coroutines.a_2
                .g(a, null, null, {
                    do {
                        b(c.receive())
                    } while (d.decrementAndGet() != 0)
                }, 3)
        }
    }
}
