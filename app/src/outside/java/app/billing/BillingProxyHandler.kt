/*
 * Acts as a reflective proxy handler for billing callbacks and records connection status in the
 * shared flag from BillingConnectionHolder. Only handler type 0 reacts to calls, and every call
 * returns null.
 */
package app.billing

import guard.LibraryGuard
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class BillingProxyHandler(
    private val type: Int
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
        when (type) {
            0 -> {
                // The handler is skipped while LibraryGuard reports it as crashing. Errors go to
                // handleThrowable, so they do not escape the proxied call.
                if (!LibraryGuard.isCrashing(this)) {
                    try {
                        val methodName = method.name
                        when {
                            methodName == "onBillingSetupFinished" -> {
                                BillingConnectionHolder.getConnectionFlag().set(true)
                            }
                            // Disconnect uses a prefix match, while setup uses an exact name.
                            methodName.startsWith("onBillingServiceDisconnected") -> {
                                BillingConnectionHolder.getConnectionFlag().set(false)
                            }
                        }
                    } catch (e: Throwable) {
                        LibraryGuard.handleThrowable(this, e)
                    }
                }
            }
            else -> {
                // Other proxied callbacks are ignored.
            }
        }
        return null
    }
}
