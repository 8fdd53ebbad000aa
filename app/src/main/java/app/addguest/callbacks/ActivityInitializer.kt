package app.addguest.callbacks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.ui.InjectedFlowsActivity

/**
 * Written from its callers, the event and offer selectors (`ActivityInitializer(this, kind)` in
 * their init): once the activity has a context, its dependencies are read
 * (InjectedFlowsActivity.injectDependencies, guarded so it runs once).
 */
class ActivityInitializer(val activity: InjectedFlowsActivity, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injectDependencies()
    }
}
