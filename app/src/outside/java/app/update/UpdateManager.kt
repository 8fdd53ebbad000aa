/*
 * Observes lifecycles in one of two roles, chosen by the constructor and recorded in mode. In mode
 * 0 it drives a forced-update check: a process start or activity start runs fetchConfig, which
 * loads XML defaults and fetches and activates remote config. On success that calls
 * checkForceUpdate, which shows a non-cancelable dialog on the last started activity when the
 * version key exceeds 321. In mode 1 it ties a ResultRegistry key to a host lifecycle, delivering
 * stored results on start. The four untyped fields hold different objects in each mode.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.color.TaskRunnable
import app.configstore.ConfigSnapshot
import app.configstore.FetchHandler
import app.contract.ResultContract
import app.dialogs.DialogClickListener
import app.fetch.FetchContinuation
import app.firebase.ComponentHost
import app.remoteconfig.ConfigContinuation
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigRegistry
import app.remoteconfig.ResultContinuation
import app.result.CallbackEntry
import app.result.ResultCallback
import app.result.ResultRegistry
import app.ui.AlertPopup
import app.ui.AlertPopupBuilder
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.a_2
import me.daldelia.telnovel.App
import me.daldelia.telnovel.R
import java.io.IOException
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

class UpdateManager: LifecycleEventObserver {

    val mode: Int
    /**
     * Mode 0: WeakReference to the last started activity, cleared on process stop; mode 1: the
     * ResultRegistry.
     */
    var holder: Any? = null
    /**
     * Mode 0: the application Context used for the dialog strings; mode 1: the registry key.
     */
    val context: Any
    /**
     * Mode 0: the default RemoteConfig; mode 1: the ResultCallback.
     */
    val config: Any
    /**
     * Mode 0: the last created AlertPopup, or null; mode 1: the ResultContract.
     */
    var dialog: Any? = null

    constructor(app: App) {
        mode = 0
        context = app.applicationContext
        config = (ComponentHost.getInstance().get(RemoteConfigRegistry::class.java) as RemoteConfigRegistry).getDefault()
        // Both activity starts and the process lifecycle trigger fetchConfig, so the first
        // activity start can fetch twice.
        app.registerActivityLifecycleCallbacks(ActivityTracker(this))
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        val handler = ConfigUpdateHandler(this)
        val remoteConfig = config as RemoteConfig
        // The add and onListenerAdded run inside one lock on realtime, so other code locking it
        // sees them as one step.
        synchronized(remoteConfig.realtime) { remoteConfig.realtime.listeners.add(handler); remoteConfig.realtime.onListenerAdded() }
    }

    constructor(
        registry: ResultRegistry,
        key: String,
        callback: ResultCallback,
        contract: ResultContract
    ) {
        mode = 1
        holder = registry
        context = key
        config = callback
        dialog = contract
    }

    /**
     * Casts config to the RemoteConfig set by the first constructor. The steps are started, not
     * awaited: storing the defaults and the fetch chain run independently, and the check runs only
     * from the fetch chain's completion.
     */
    fun fetchConfig() {
        val remoteConfig = config as RemoteConfig
        val appContext = remoteConfig.context
        val hashMap = HashMap<String?, String?>()
        // Collect the key/value pairs of every <entry> in the defaults XML resource.
        try {
            val resources = appContext.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlResourceParser = resources.getXml(2132082692)
                try {
                var event = xml.eventType
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                // XmlPullParser events: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT. Text
                // counts only while tag is set, and any end tag clears it, so text after a closing
                // tag is ignored.
                while (event != 1) {
                    if (event == 2) {
                        tag = xml.name
                    } else if (event == 3) {
                        // Example: <entry><key>a</key><value>b</value></entry> stores a=b. An
                        // entry missing either part is logged and dropped, and both are reset so
                        // nothing carries into the next entry.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                hashMap.put(key, value)
                            } else Log.w(
                                "FirebaseRemoteConfig",
                                "An entry in the defaults XML has an invalid key and/or value tag."
                            )
                            key = null
                            value = null
                        }
                        tag = null
                    } else if (event == 4 && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    event = xml.next()
                }
                } finally {
                    xml.close()
                }
            }
        } catch (exception: XmlPullParserException) {
            // After a parse error, the entries collected before it are still used as defaults
            // below.
            Log.e(
                "FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.",
                exception
            )
        } catch (iOException: IOException) {
            Log.e(
                "FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.",
                iOException
            )
        }
        // A JSONException skips only the defaults step: the created Task is discarded, and the
        // fetch below still runs.
        run defaults@{
            val snapshot: ConfigSnapshot
            try {
                val s = ConfigSnapshot.builder(); s.values = JSONObject(hashMap as Map<*, *>?); snapshot = s.build()
            } catch (exception: JSONException) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "The provided defaults map could not be processed.",
                    exception
                )
                Tasks.forResult<Void>(null)
                return@defaults
            }
            val stored = remoteConfig.defaultsStore.put(snapshot)
            // This task is not chained to the fetch below, so the defaults may be stored before or
            // after the fetch.
            stored.onSuccessTask(a_2.a(), ResultContinuation(0))
        }
        val fetchHandler = remoteConfig.fetchHandler
        val metadata = fetchHandler.metadata
        val defaultInterval = FetchHandler.defaultMinimumFetchInterval
        // A saved minimum interval wins, and the default applies only when none is stored.
        val interval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval)
        // Copying the headers keeps the fetch-type header out of fetchHandler's own map.
        val map = HashMap<String, String>(fetchHandler.headers)
        map.put("X-Firebase-RC-Fetch-Type", "BASE/1")
        val storedTask = fetchHandler.store.load()
        val continuation = FetchContinuation(fetchHandler, interval, map)
        // Loads the stored state, then runs FetchContinuation on the fetch executor with the
        // interval and the extended headers.
        val fetched = storedTask.continueWithTask(fetchHandler.executor, continuation).onSuccessTask(a_2.a(), ResultContinuation(1))
        val executor = remoteConfig.executor
        val next = ConfigContinuation(remoteConfig)
        // ConfigContinuation runs only after a successful fetch, and mode 0 of
        // FetchCompleteListener checks only on success, so any failure along the chain skips the
        // check.
        fetched.onSuccessTask(executor, next).addOnCompleteListener(FetchCompleteListener(this, 0))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> when (event) {
                Lifecycle.Event.ON_START -> fetchConfig()
                // Once the process stops, a check finds no activity and shows nothing until an
                // activity starts again.
                Lifecycle.Event.ON_STOP -> (holder as WeakReference<*>?)?.clear()
                else -> {}
            }
            // Mode 1 delivers activity results for a registered key.
            else -> {
                // Each ON_START registers again, replacing any earlier entry for the key.
                val isStart = Lifecycle.Event.ON_START == event
                val key = context as String
                val m = holder as ResultRegistry
                if (isStart) {
                    val callback = config as ResultCallback
                    val contract = dialog as ResultContract
                    m.callbacks[key] = CallbackEntry(
                        contract, callback
                    )
                    val pending = m.parsedResults
                    // containsKey, not a null check, lets a stored null result be delivered too;
                    // it is removed first, so each result is delivered once.
                    if (pending.containsKey(key)) {
                        val o = pending[key]
                        pending.remove(key)
                        callback.onResult(o)
                    }
                    val gState = m.pendingResults
                    // A raw ActivityResult saved in the Bundle is parsed through the contract, so
                    // one start can deliver both a parsed and a raw result for the key.
                    val result = gState.getParcelable<ActivityResult>(key)
                    if (result != null) {
                        gState.remove(key)
                        callback.onResult(contract.parse(result.resultCode, result.data))
                    }
                } else if (Lifecycle.Event.ON_STOP == event) {
                    // Stopping removes only the callback; the key stays registered until
                    // ON_DESTROY unregisters it.
                    m.callbacks.remove(key)
                } else if (Lifecycle.Event.ON_DESTROY == event) {
                    m.unregister(key)
                }
            }
        }
    }

    /**
     * Prefers the version in the primary store and notifies its listeners with that snapshot;
     * otherwise it falls back to the fallback store, then to 0. Example: primary holds 330, so
     * listeners run and 330 > 321 shows the dialog. With the key absent everywhere the version is
     * 0 and nothing shows.
     */
    fun checkForceUpdate() {
        val handler = (config as RemoteConfig).parameters
        val active = handler.primaryStore.cached()
        var version: Long? = if (active != null) {
            try {
                // getLong throws JSONException when the key is missing or cannot be read as a
                // long, which becomes null here.
                active.values.getLong("android_force_update_current_version")
            } catch (exception: JSONException) {
                null
            }
        } else null
        if (version != null) {
            // cached() is read again; if it is null now, the listeners are skipped, but the
            // version already read is still used.
            handler.primaryStore.cached()?.let {
                synchronized(handler.listeners) {
                    for (next in handler.listeners) {
                        // Each listener runs on the executor, so the lock covers only scheduling,
                        // not the listeners' work.
                        handler.executor.execute(TaskRunnable(26, next, it))
                    }
                }
            }
        } else {
            val defaults = handler.fallbackStore.cached()
            version = if (defaults != null) {
                try {
                    defaults.values.getLong("android_force_update_current_version")
                } catch (exception: JSONException) {
                    null
                }
            } else null
            if (version == null) {
                Log.w(
                    "FirebaseRemoteConfig",
                    "No value of type 'Long' exists for parameter key 'android_force_update_current_version'."
                )
                // 0 never exceeds 321, so a missing value suppresses the dialog.
                version = 0L
            }
        }
        // Show a non-cancelable update dialog when the remote version is above 321.
        val isGreater = version > 321L
        if (isGreater) {
            // A showing dialog is not duplicated, while a dismissed one, as after an activity
            // pause, is replaced by a new one.
            val dialog = dialog as AlertPopup?
            if (dialog == null || !dialog.isShowing) {
                (holder as WeakReference<*>?)?.get()?.let {

                    // Runs only while the weak reference still holds an activity.
                    val jBuilder = AlertPopupBuilder(it as Activity)
                    // The strings come from the application context, while the dialog itself is
                    // built on the activity.
                    val context = this.context as Context
                    jBuilder.setTitle(context.resources.getString(R.string.force_update_dialog_title))
                    jBuilder.setMessage(context.resources.getString(R.string.force_update_dialog_desc))
                    val dialogLocale = context.resources.getString(R.string.common_update)
                    jBuilder.setPositiveButton(dialogLocale, DialogClickListener(this, 1))
                    jBuilder.setCancelable(false)
                    val created = jBuilder.create()
                    // Kept so that ActivityTracker can dismiss it on pause and the showing check
                    // above can find it.
                    this.dialog = created
                    created.show()

                }
            }
        }
    }
}
