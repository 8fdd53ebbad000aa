package dashboard

import androidx.activity.OnBackPressedCallback
import me.daldelia.telnovel.modules.dashboard.DashboardActivity
import me.daldelia.telnovel.modules.dashboard.data.NavigationViewButtonType

/**
 * Back on the dashboard: from the second option it returns to the first, through the same path as
 * a click on the first option's button; from the first option it closes the dashboard.
 */
class DashboardBackPressCallback(private val activity: DashboardActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val navigationButton = (activity.getViewModel() as DashboardViewModel).navigationButtonLiveData.value
        if (navigationButton != null && navigationButton.type == NavigationViewButtonType.WIZARD) {
            navigationButton.onClick(activity.window.decorView, NavigationViewButtonType.ADD_GUEST)
        } else {
            activity.finish()
        }
    }
}
