/*
 * Turns the bound billing binder into its service interface by calling the static asInterface on
 * the Stub class through reflection, then stores the result in BillingState.billingService. If the
 * guard reports a crash or the call throws, null is stored instead, and disconnecting leaves the
 * stored value as it is.
 */
package app.billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import core.ApplicationContextHolder
import guard.LibraryGuard

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = ApplicationContextHolder.getContext()
        var billingService: Any? = null
        if (!LibraryGuard.isCrashing(ReflectionHelper::class.java)) {
            try {
                billingService = ReflectionHelper.invokeStatic(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    service
                )
            } catch (e: Throwable) {
                LibraryGuard.handleThrowable(ReflectionHelper::class.java, e)
            }
        }
        BillingState.billingService = billingService
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
