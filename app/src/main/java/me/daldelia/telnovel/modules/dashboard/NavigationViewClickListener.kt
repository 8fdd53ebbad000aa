/*
 * Handles taps on the dashboard navigation buttons as a function object. Each button type runs the
 * matching option callback on the view model. The tapped type is then written onto the current
 * NavigationButton, and the object is reassigned to the LiveData. A tap is ignored while no button
 * has been posted.
 */
package me.daldelia.telnovel.modules.dashboard

import android.view.View
import dashboard.DashboardViewModel
import me.daldelia.telnovel.modules.dashboard.data.NavigationViewButtonType
import navigation.NavigationButton

class NavigationViewClickListener(private val viewModel: DashboardViewModel) : (View, NavigationViewButtonType) -> Unit {

    override fun invoke(v: View, buttonType: NavigationViewButtonType) {
        val navigationButton: NavigationButton = viewModel.navigationButtonLiveData.value ?: return

        when (buttonType) {
            NavigationViewButtonType.ADD_GUEST -> {
                viewModel.onFirstOptionSelected.invoke()
                navigationButton.type = buttonType
                // Reassigning the mutated object is what notifies LiveData observers, because
                // changing type alone does not.
                viewModel.navigationButtonLiveData.value = navigationButton
            }
            NavigationViewButtonType.WIZARD -> {
                viewModel.onSecondOptionSelected.invoke()
                navigationButton.type = buttonType
                viewModel.navigationButtonLiveData.value = navigationButton
            }
        }
    }
}
