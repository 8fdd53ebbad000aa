package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainThreadHandler() {

    companion object {

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds a main-thread dispatcher on class load; a failure yields null.
            val dispatcher = runCatching {
                // The dispatcher is local to init and is not stored.
                asHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            }.getOrNull()
        }

        // Creates an asynchronous Handler for the given looper.
        @JvmStatic
        fun asHandler(looper: Looper): Handler {
            // From API 28 the public Handler.createAsync exists; it is called reflectively, so its
            // exceptions are not caught here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            // Below API 28 the hidden (Looper, Callback, boolean) constructor is looked up.
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                return Handler(looper)
            }
            // A null callback and async set to true, so messages are not held back by sync
            // barriers.
            return ctor.newInstance(looper, null, true)
        }
    }

}
