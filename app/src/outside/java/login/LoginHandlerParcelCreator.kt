/*
 * Rebuilds Facebook login objects from a Parcel, choosing the type by the kind number fixed at
 * construction. Kinds 0 to 4 give specific login method handlers, kind 5 gives a LoginClient, and
 * any other value gives the web-view handler. newArray uses the same mapping, so array and element
 * types match for each kind.
 */
package login

import W0.D_2
import android.os.Parcel
import android.os.Parcelable
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.DeviceAuthMethodHandler
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.InstagramAppLoginMethodHandler
import com.facebook.login.KatanaProxyLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginMethodHandler
import com.facebook.login.WebViewLoginMethodHandler

class LoginHandlerParcelCreator : Parcelable.Creator<Any> {
    private val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun createFromParcel(source: Parcel): Any {
        when (kind) {
            0 -> return CustomTabLoginMethodHandler(source)
            1 -> return DeviceAuthMethodHandler(source)
            2 -> return GetTokenLoginMethodHandler(source)
            3 -> return InstagramAppLoginMethodHandler(source)
            4 -> return KatanaProxyLoginMethodHandler(source)
            5 -> {
                val loginClient = LoginClient()
                // Set to -1 first and later overwritten with the int read from the parcel after
                // the handler array.
                loginClient.j = -1

                val handlersParcel: Array<Parcelable>? = source.readParcelableArray((LoginMethodHandler::class.java).classLoader)
                // A null array from the parcel counts as empty, which yields a client with no
                // handlers.
                val handlers = if (handlersParcel != null) handlersParcel else emptyArray<Parcelable>()
                val handlerList = ArrayList<LoginMethodHandler>()
                // Entries that are not login method handlers are skipped
                for (parcelable in handlers) {
                    val handler = parcelable as? LoginMethodHandler
                    if (handler != null) {
                        // Each kept handler gets a back-reference to the client being rebuilt.
                        handler.j = loginClient
                    }
                    if (handler != null) {
                        handlerList.add(handler)
                    }
                }
                loginClient.i = handlerList.toTypedArray()
                // The reads must follow the order the data was written: handler array, then this
                // int, then the request, then two maps; reordering any step misreads every later
                // value.
                loginClient.j = source.readInt()
                loginClient.o = source.readParcelable<LoginClient.Request>((LoginClient.Request::class.java).classLoader)
                val map1 = D_2.K(source)
                // A null result from D_2.K leaves p null; otherwise toMap stores a new map with
                // the same entries.
                loginClient.p = if (map1 == null) null else map1.toMap()
                val map2 = D_2.K(source)
                loginClient.q = if (map2 == null) null else map2.toMap()
                return loginClient
            }
            else -> return WebViewLoginMethodHandler(source)
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<CustomTabLoginMethodHandler>(size)
            1 -> arrayOfNulls<DeviceAuthMethodHandler>(size)
            2 -> arrayOfNulls<GetTokenLoginMethodHandler>(size)
            3 -> arrayOfNulls<InstagramAppLoginMethodHandler>(size)
            4 -> arrayOfNulls<KatanaProxyLoginMethodHandler>(size)
            5 -> arrayOfNulls<LoginClient>(size)
            else -> arrayOfNulls<WebViewLoginMethodHandler>(size)
        }
    }
}
