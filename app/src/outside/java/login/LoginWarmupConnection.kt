/*
 * Receives a connected service client, asks it to warm up, stores it in a companion field that
 * other code can read, and then calls v0_2.B(). The companion also holds a lock and a session
 * value.
 */
package login

import F4.A_2
import Q1.v0_2
import android.content.ComponentName
import android.os.RemoteException
import o.d_2
import o.e_2
import java.util.concurrent.locks.ReentrantLock

class LoginWarmupConnection : e_2() {
    override fun a(name: ComponentName, client: d_2) {
        // Warms up the connected service; a failure here is ignored
        try {
            val IS = client.a
            IS.warmup(0L)
        } catch (e: RemoteException) {
        }
        // The client is stored even when the warmup call threw.
        LoginWarmupConnection.client = client
        v0_2.B()
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
    }

    companion object {
        val lock = ReentrantLock()
        var client: d_2? = null
        var session: A_2? = null
    }
}
