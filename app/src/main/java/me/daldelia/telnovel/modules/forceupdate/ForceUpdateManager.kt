package me.daldelia.telnovel.modules.forceupdate

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

import java.lang.ref.WeakReference

import me.daldelia.telnovel.App
import me.daldelia.telnovel.R

/*
    Implementation
        - Firebase Console > Remote Config
            - Add key == 'android_force_update_current_version'
            - Add value == 'VERSION CODE FROM BUILD.GRADLE'

    So, basically, when the app version in the remote config is higher than the app,
    it forces the user to update the app (see remoteConfig.getLong in checkVersion)
 */
class ForceUpdateManager(val application: App) : LifecycleEventObserver {
    /**
     * Held weakly because this manager lives as long as the application and must not keep an
     * activity alive.
     */
    private var activityWeakReference: WeakReference<Activity?>? = null
    private val context: Context = application.applicationContext
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private var dialog: AlertDialog? = null

    private val callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityStarted(activity: Activity) {
            activityWeakReference = WeakReference(activity)
            // Rechecks against the already activated config on every activity start, so the dialog
            // reappears on each new screen without waiting for a fetch.
            checkVersion()
        }

        override fun onActivityPaused(activity: Activity) {
            // Dismissed while pausing so the dialog is not left attached to an activity that is
            // going away; the next start shows it again.
            if (dialog != null) dialog!!.dismiss()
        }
    }

    private fun getCurrentActivity(): Activity? {
        return if (activityWeakReference == null) null else activityWeakReference!!.get()
    }

    init {
        application.registerActivityLifecycleCallbacks(callbacks)
        // Observe the lifecycle of the whole app process.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    companion object {
        const val TAG = "FORCE_UPDATE"
        const val PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id="
        const val PLAY_STORE_PREFIX = "market://details?id="
        const val FORCE_UPDATE_VERSION = "android_force_update_current_version"
    }

    /**
     * When apps' current active lifecycle change this method will be called.
     *
     * @param source The lifecycle source object.
     * @param event  The lifecycle change event.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Fetches fresh values each time the app process returns to the foreground.
            Lifecycle.Event.ON_START -> checkForceUpdateNeeded()
            // Drops the held activity when the whole app goes to the background.
            Lifecycle.Event.ON_STOP -> activityWeakReference?.clear()
            else -> {}
        }
    }

    /**
     * Get remote config parameter from firebase and check whether it need to force update app.
     */
    private fun checkForceUpdateNeeded() {
        // Set default remote config parameters.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Fetch the latest remote config parameter values from firebase, this is an async operation.
        remoteConfig.fetchAndActivate().addOnCompleteListener { fetchTask ->
            if (fetchTask.isSuccessful) {
                Log.d(TAG, "Config params updated: " + fetchTask.result)
                checkVersion()
            }
        }
    }

    /**
     * Get current app version in the app and compare it with remote config app lastest version number value.
     *
     */
    private fun checkVersion() {

        // Returns the value from remote_config_defaults or 0 when the key has no value, so no
        // dialog appears until a higher version code is set. For example, remote 42 against app 41
        // forces the update, and 41 against 41 does not.
        val newVersionVersion = remoteConfig.getLong(FORCE_UPDATE_VERSION)
        val currentVersion: Long = App.appVersionCode.toLong()
        if (newVersionVersion > currentVersion) {
            // If current app version lower than remote config parameter app latest version then force user to update app.
            showForceUpdateDialog()
        }
    }

    /**
     * Show a unclosable dialog to notice user to update the current app.
     */
    private fun showForceUpdateDialog() {
        // Prevents stacking a second dialog when both the start callback and the fetch result
        // trigger a check.
        if (dialog == null || !dialog!!.isShowing) {
            // With no live activity no dialog is shown; the next activity start retries.
            getCurrentActivity()?.let { activity ->
                val builder = AlertDialog.Builder(activity)
                    .setTitle(context.resources.getString(R.string.new_version))
                    .setMessage(context.resources.getString(R.string.please_update))
                    .setPositiveButton(
                        context.resources.getString(R.string.update)
                    ) { dialog: DialogInterface?, which: Int -> redirectToStore() }
                    .setCancelable(false)
                dialog = builder.create()
                dialog?.show()
            }
        }
    }

    /**
     * Redirect user to play store to update current app.
     */
    private fun redirectToStore() {
        try {
            val uri: Uri = Uri.parse("$PLAY_STORE_PREFIX${context.packageName}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            getCurrentActivity()?.startActivity(goToMarket)
        } catch (anfe: Exception) {
            val uri: Uri = Uri.parse("$PLAY_STORE_URL_PREFIX${context.packageName}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            getCurrentActivity()?.startActivity(goToMarket)
        }
    }
}
