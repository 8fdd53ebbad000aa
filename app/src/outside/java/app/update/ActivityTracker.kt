/*
 * Application-wide activity callbacks that feed UpdateManager. Each started activity becomes its
 * weakly held target and triggers a config fetch. Pausing any activity dismisses the current
 * update dialog, so a later check can show it again. The other callbacks do nothing.
 */
package app.update

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ui.AlertPopup
import java.lang.ref.WeakReference

class ActivityTracker(private val owner: UpdateManager) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        val dialog = owner.dialog as AlertPopup?
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The weak reference does not keep the activity alive, and UpdateManager clears it when
        // the process stops.
        owner.holder = WeakReference(activity)
        owner.fetchConfig()
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
