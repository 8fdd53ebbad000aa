package me.daldelia.telnovel.modules.addguest

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.addguest.AddGuestServices
import app.ui.binding.ButtonBinding
import app.ui.binding.ButtonTextBinding
import app.ui.binding.ButtonTextBinding2
import app.ui.binding.ChannelItemBinding
import app.ui.binding.ChannelSelectorBinding
import app.ui.binding.EventHeaderBinding
import app.ui.binding.EventSelectorBinding
import app.ui.binding.GuestFormFragmentBinding
import app.ui.binding.InputFieldBinding
import app.ui.binding.RefreshableListBinding
import app.ui.binding.SettingRowBinding
import app.ui.binding.TitleOnlyBinding
import me.daldelia.telnovel.R
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.TestData
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.databinding.EmptyListMessageLayoutBindingImpl
import me.daldelia.telnovel.databinding.LayoutSearchBoxBindingImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app as the login and picker screens leave it for the add-guest screens: the staff user
 * signed in (user saved), city 1 and venue 101 picked.
 */
class AddGuestHost {
    val backend = TestHost.startBackend()
    val app = RuntimeEnvironment.getApplication()
    val data = TestData(app)

    init {
        // Frames run only as the tests move the clock (waitUntil): the selectors' progress bars and
        // refresh spinners animate for as long as a load lasts, and with frames drawn back to back
        // the main looper would never fall idle.
        ShadowChoreographer.setPaused(true)
        AddGuestServices.reset()
        AddGuestLayouts.register()
        Screens.logIn("staff@venue.example", data)
        Screens.pickVenue(data, 101)
    }

    fun stop() = backend.stop()

    companion object {
        /** Runs the main looper a frame at a time until [done] holds (network calls answer on other threads). */
        fun waitUntil(seconds: Int = 15, done: () -> Boolean) = Screens.waitUntil("the add-guest screens", seconds, done)
    }
}

/**
 * The add-guest layouts' part of the app's databinding mapper (me.daldelia.telnovel.DataBinderMapperImpl,
 * cases 1 to 6, 23, 34 to 36, 44 and 46 to 48), which joins the build only once every layout it maps has
 * its binding built. Registered with DataBindingUtil's mapper for these tests; it builds the same
 * bindings the same way.
 */
object AddGuestLayouts : DataBinderMapper() {
    fun register() {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper")
        field.isAccessible = true
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_add_guest -> GuestFormFragmentBinding(view)
            R.layout.activity_add_guest_channels -> ChannelSelectorBinding(component, view)
            R.layout.activity_add_guest_events -> EventSelectorBinding(component, view)
            R.layout.activity_add_guest_failure -> ButtonBinding(view)
            R.layout.activity_add_guest_offers -> RefreshableListBinding(component, view)
            R.layout.activity_add_guest_success -> ButtonTextBinding2(view)
            R.layout.item_add_guest_channel -> ChannelItemBinding(component, view)
            R.layout.item_add_guest_event -> EventHeaderBinding(component, view)
            R.layout.item_add_guest_offer -> TitleOnlyBinding(component, view)
            R.layout.view_custom_edit_text -> InputFieldBinding(arrayOf(view))
            R.layout.view_custom_spinner -> SettingRowBinding(component, view)
            R.layout.view_dropdown_button -> ButtonTextBinding(arrayOf(view))
            R.layout.layout_search_box -> LayoutSearchBoxBindingImpl(component, view)
            R.layout.empty_list_message_layout -> EmptyListMessageLayoutBindingImpl(component, view)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.view_custom_edit_text -> InputFieldBinding(views.map { it }.toTypedArray())
            R.layout.view_dropdown_button -> ButtonTextBinding(views.map { it }.toTypedArray())
            else -> null
        }

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
