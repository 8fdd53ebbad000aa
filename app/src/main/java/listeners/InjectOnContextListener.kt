package listeners

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.addguest.AddGuestServices
import app.ui.BaseActivityWithFlows

/**
 * Written from its caller, BaseActivityWithFlows (`InjectOnContextListener(this, 3)` in its init):
 * once the activity has a context, it gets the program's network event channel (which the other
 * versions' component graph injected). A screen's own dependencies are read by its own listener
 * (ActivityInitializer).
 */
class InjectOnContextListener(val activity: BaseActivityWithFlows, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.flowsInjected) {
            activity.flowsInjected = true
            activity.networkEventChannel = AddGuestServices.of(context).networkEvents
        }
    }
}
