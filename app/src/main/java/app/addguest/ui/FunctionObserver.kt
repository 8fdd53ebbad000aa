/*
 * Adapts a Kotlin function to a LiveData Observer; equality and hash follow the wrapped function,
 * so two wrappers of the same callback count as one observer.
 */
package app.addguest.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    val callback: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = callback(value)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = callback
}
