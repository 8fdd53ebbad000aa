package app.ui

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.F_2
import androidx.fragment.app.a_2
import androidx.fragment.app.b0_2
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.google.crypto.tink.shaded.protobuf.M_2
import com.lokalise.sdk.LokaliseContextWrapper
import compat.AlertBuilder
import compat.CompatActionBar
import eventbus.MessageBus
import eventbus.OnEvent
import eventbus.SubscriberMethodInfo
import eventbus.SubscriberMethodLookup
import eventbus.SubscriptionEntry
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.EventBusMessage
import me.daldelia.telnovel.modules.base.BaseFragment
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.android.AndroidComponentsImpl
import platform.PlatformInfo
import search.MethodSearchState
import themes.ThemedContext
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level

abstract class BaseToolbarActivity : BaseInjectActivity() {

    /**
     * Only a non-null context is wrapped and passed on; with a null one super.attachBaseContext is
     * never called.
     */
    final override fun attachBaseContext(newBase: Context?) {
        newBase?.also {
            super.attachBaseContext(LokaliseContextWrapper.wrap(it))
        }
    }

    open fun onActionBarReady(actionBar: CompatActionBar) {
        // Code to run on subclasses before doing something with the action bar
    }

    @JvmField
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked only when the isPortrait resource is true; otherwise the default
        // orientation applies.
        if (resources.getBoolean(R.bool.isPortrait)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Runs on the main thread because it builds and shows a dialog; the title is set only when
     * present, the message always.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: EventBusMessage) {
        val builder = AlertBuilder(
            ThemedContext(this,
                R.style.BaseAlertDialogTheme))
        if (event.getAlertTitle() != null) {
            builder.setTitle(event.getAlertTitle())
        }

        builder.setMessage(event.getAlertMessage())
        builder.setPositiveButton(R.string.ok, ErrorDialogListener())

        builder.show()
    }

    /**
     * Registration happens on every start and is undone in onStop, so events reach this activity
     * only while it is started.
     */
    final override fun onStart() {
        super.onStart()
        // Looked up again on each start; a layout without a Toolbar under this id leaves it null
        // and skips the action bar setup.
        toolbar = findViewById<View>(R.id.toolbar) as? Toolbar

        toolbar?.also {
            useToolbar(it)
            currentActionBar()?.also { actionBar ->
                onActionBarReady(actionBar)
            }
        }

        val bus = MessageBus.getDefault()
        // Fails early when EventBus runs on Android without its Android components
        if (PlatformInfo.isAndroidSdkAvailable()) {
            try {
                AndroidComponentsImpl.c
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.")
            }
        }
        val subscriberClass: Class<*> = javaClass
        // Cached per subscriber class, so the reflective search normally runs once per class; two
        // first starts at once may both search and the last put wins.
        val methodCache = SubscriberMethodLookup.methodCache as ConcurrentHashMap<Any, Any>
        var subscriberMethods = methodCache[subscriberClass] as List<*>?
        if (subscriberMethods == null) {
            // Takes a free search state from the pool, or creates one
            val pool = SubscriberMethodLookup.statePool
            var pooledState: MethodSearchState? = null
            synchronized(pool) {
                // The pool holds four states; nulling the taken slot keeps two searches from
                // sharing one. An empty pool falls through to a new state.
                for (i in 0 until 4) {
                    val states = SubscriberMethodLookup.statePool
                    val candidate = states[i]
                    if (candidate != null) {
                        states[i] = null
                        pooledState = candidate
                        break
                    }
                }
            }
            val state = pooledState ?: MethodSearchState()
            state.currentClass = subscriberClass
            state.skipSuperclasses = false
            // Walks from the subscriber class up its superclasses until currentClass is null.
            while (true) {
                val currentClass = state.currentClass as Class<*>? ?: break
                val declaredMethods: Array<Method> = try {
                    currentClass.declaredMethods
                } catch (e: Throwable) {
                    // Falls back to the public methods and skips the superclasses
                    val publicMethods = try {
                        (state.currentClass as Class<*>).methods
                    } catch (linkageError: LinkageError) {
                        val message = M_2.e("Could not inspect methods of " + (state.currentClass as Class<*>).name,
                                ". Please make this class visible to EventBus annotation processor to avoid reflection.")
                        // If even the public methods cannot be read, the search aborts instead of
                        // returning a partial list.
                        throw EventBusException(message, linkageError)
                    }
                    // The public method list already includes inherited methods, so walking the
                    // superclasses would add them again.
                    state.skipSuperclasses = true
                    publicMethods
                }
                for (method in declaredMethods) {
                    val modifiers = method.modifiers
                    // Public methods that are not static, abstract, bridge or synthetic
                    if ((modifiers and 1) != 0 && (modifiers and 0x1448) == 0) {
                        val parameterTypes = method.parameterTypes
                        // Only single-parameter methods qualify, and that parameter's type is the
                        // event type.
                        if (parameterTypes.size == 1) {
                            val annotation = method.getAnnotation(OnEvent::class.java)
                            if (annotation != null) {
                                val eventType = parameterTypes[0]
                                val methodsByEventType = state.methodsByEventType as HashMap<Any, Any>
                                // The first method for an event type is accepted as is. On a
                                // second one, the earlier method must pass checkMethodSignature or
                                // IllegalStateException is thrown. It is then replaced by the
                                // state, so later methods for that type skip this branch and only
                                // get their own check.
                                val previous = methodsByEventType.put(eventType, method)
                                val accepted: Boolean
                                if (previous == null) {
                                    accepted = true
                                } else {
                                    if (previous is Method) {
                                        if (!state.checkMethodSignature(previous, eventType)) {
                                            throw IllegalStateException()
                                        }
                                        methodsByEventType[eventType] = state
                                    }
                                    accepted = state.checkMethodSignature(method, eventType)
                                }
                                if (accepted) {
                                    val threadMode = annotation.threadMode
                                    (state.methods as ArrayList<Any>).add(
                                        SubscriberMethodInfo(method, eventType, threadMode, annotation.priority,
                                            annotation.sticky))
                                }
                            }
                        }
                    }
                }
                // After the public-method fallback the walk ends here.
                if (state.skipSuperclasses) {
                    state.currentClass = null
                    continue
                }
                val superclass = (state.currentClass as Class<*>).superclass
                state.currentClass = superclass
                // The superclass is checked before the next pass, so a class under java., javax.,
                // android. or androidx. is never scanned.
                val name = superclass.name
                // The search stops at platform classes
                if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                        && !name.startsWith("androidx.")) {
                    continue
                }
                state.currentClass = null
            }
            // Copied before the state is cleared and pooled, because its lists are reused by later
            // searches.
            val foundMethods = ArrayList(state.methods as ArrayList<*>)
            subscriberMethods = foundMethods
            (state.methods as ArrayList<*>).clear()
            (state.methodsByEventType as HashMap<*, *>).clear()
            (state.classesByMethodKey as HashMap<*, *>).clear()
            (state.keyBuilder as StringBuilder).setLength(0)
            state.currentClass = null
            state.skipSuperclasses = false
            // Returns the search state to the pool
            synchronized(SubscriberMethodLookup.statePool) {
                for (i in 0 until 4) {
                    val states = SubscriberMethodLookup.statePool
                    if (states[i] == null) {
                        states[i] = state
                        break
                    }
                }
            }
            // Checked after pooling, so the state is returned even when this throws; an empty
            // result is never cached, so each start of such a class searches and throws again.
            if (foundMethods.isEmpty()) {
                throw EventBusException("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation")
            }
            methodCache[subscriberClass] = foundMethods
        }
        // Same lock as onStop, so subscribing and unsubscribing never interleave.
        synchronized(bus) {
            for (subscriberMethod in subscriberMethods as List<SubscriberMethodInfo>) {
                bus.subscribe(this, subscriberMethod)
            }
        }
    }

    /**
     * Unregisters before super.onStop; a stop without a prior registration only logs a warning.
     */
    final override fun onStop() {
        val bus = MessageBus.getDefault()
        synchronized(bus) {
            val eventTypes = bus.typesBySubscriber[this] as List<*>?
            if (eventTypes != null) {
                for (eventType in eventTypes) {
                    val subscriptions = bus.subscriptionsByEventType[eventType] as MutableList<*>?
                    if (subscriptions != null) {
                        var size = subscriptions.size
                        var i = 0
                        // After removeAt the next entry shifts down, so i and size both drop by
                        // one. Example: removing index 1 of [a, b, c] moves c to index 1, which is
                        // checked next.
                        while (i < size) {
                            val subscription = subscriptions[i] as SubscriptionEntry
                            if (subscription.subscriber === this) {
                                subscription.active = false
                                subscriptions.removeAt(i)
                                i--
                                size--
                            }
                            i++
                        }
                    }
                }
                bus.typesBySubscriber.remove(this)
            } else {
                bus.logger.log(Level.WARNING,
                    "Subscriber to unregister was not registered before: " + javaClass)
            }
        }
        super.onStop()
    }

    /**
     * A zero containerId throws before anything is committed; the back stack label is added only
     * when shouldAddToBackStack is true.
     */
    fun addFragment(fragment: BaseFragment, containerId: Int, backStackLabel: String, shouldAddToBackStack: Boolean) {
        val transaction = a_2(hostFragmentManager())

        if (shouldAddToBackStack) {
            transaction.c(backStackLabel)
        }

        transaction.b = R.anim.open_next
        transaction.c = R.anim.close_next
        transaction.d = 0
        transaction.e = 0

        if (containerId == 0) {
            throw IllegalArgumentException("Must use non-zero containerViewId")
        }

        transaction.d(containerId, fragment, backStackLabel, 2)

        transaction.f()
    }

    /**
     * Any back stack entry is named after topFragment's class name. Every fragment currently in
     * the manager is passed to i before topFragment goes to j.
     */
    fun replaceFragments(topFragment: F_2, shouldAddToBackStack: Boolean) {
        val fragmentManager = hostFragmentManager()
        val transaction = a_2(fragmentManager)
        if (shouldAddToBackStack) {
            transaction.c(topFragment.javaClass.name)
        }
        val list = fragmentManager.c.f() as List<F_2>
        for (fragment in list) {
            transaction.i(fragment)
        }
        transaction.j(topFragment)
        transaction.f()
    }

    /**
     * Finishes the activity only when G() is not positive; always returns true, so the up action
     * counts as handled.
     */
    final override fun navigateUp(): Boolean {
        if (hostFragmentManager().G() > 0) {
            val fragmentManager = hostFragmentManager()
            fragmentManager.x(b0_2(fragmentManager, -1, 0), false)
        } else {
            finish()
        }

        return true
    }
}
