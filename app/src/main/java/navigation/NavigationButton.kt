package navigation

import android.view.View
import me.daldelia.telnovel.modules.dashboard.data.NavigationViewButtonType

/**
 * The dashboard's navigation bar: its action, the selected option (type) and what a click on an
 * option's button does (onClick, given the view and the option clicked).
 */
class NavigationButton(
    val action: NavigationAction?,
    var type: NavigationViewButtonType,
    listener: (View, NavigationViewButtonType) -> Unit,
) {
    val onClick: (View, NavigationViewButtonType) -> Unit = listener
}
