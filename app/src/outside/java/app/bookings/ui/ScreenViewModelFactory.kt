package app.bookings.ui

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking.checkin.BookingRowBuilder
import app.bridge.TaggedWrapper
import app.di3.ActivityRetainedComponentImpl
import app.format.CurrencyFormatter
import app.refund.RefundViewModel
import app.ui.BaseActivityWithFlows
import app.util.ObjectUtils
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsViewModel
import me.daldelia.telnovel.modules.bookings.BookingsActivity
import me.daldelia.telnovel.modules.bookings.BookingsViewModel
import me.daldelia.telnovel.modules.bookings.filters.FiltersActivity
import me.daldelia.telnovel.modules.bookings.filters.FiltersViewModel
import me.daldelia.telnovel.modules.bookings.refund.RefundActivity
import me.daldelia.telnovel.modules.channels.ChannelsActivity
import me.daldelia.telnovel.modules.channels.ChannelsViewModel
import me.daldelia.telnovel.modules.scans.ScanActivity
import me.daldelia.telnovel.modules.scans.ScanViewModel
import me.daldelia.telnovel.modules.wellevo.WelleVoCheckInActivity
import me.daldelia.telnovel.modules.wellevo.WelleVoCheckInViewModel

// Builds the view model of the screen selected by [screen] from the activity's injected component.
class ScreenViewModelFactory(val activity: BaseActivityWithFlows, val extra: Parcelable, val screen: Int) : ViewModelProvider.Factory {

    /**
     * Each branch builds a concrete view model and casts it to T unchecked. A modelClass that
     * doesn't match the screen fails only later, where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // [screen] selects both the activity type and the view model: 0 bookings, 1 filters, 2
        // refund, 3 channels, 4 scan, 5 show-ups check-in, anything else add-guest channels. The
        // activity and extra must match the screen, or a cast throws ClassCastException.
        return when (screen) {
            0 -> {
                val component = (activity as BookingsActivity).bookingsViewModelFactory.activityComponent
                val retained = component.activityRetainedComponent as ActivityRetainedComponentImpl
                val singleton = component.singletonComponent
                val application = ObjectUtils.findApplication(singleton.applicationContextModule.context)
                // Runs before construction, so this view model is never created ahead of an
                // initialised CurrencyFormatter. Screens 4 and 5 do the same.
                CurrencyFormatter.init(application)
                val viewModel = BookingsViewModel(
                    application,
                    singleton.bookingsRepositoryProvider.get(),
                    singleton.bookingsUseCaseProvider.get(),
                    singleton.filtersRepositoryProvider.get(),
                    extra as Event,
                    BookingRowBuilder(2)
                )
                // Both dependencies are assigned after construction instead of through the
                // constructor. Every branch sets both before returning the model.
                viewModel.unauthorizedRepository = retained.singletonComponent.unauthorizedRepositoryProvider.get()
                viewModel.networkStateHelper = retained.singletonComponent.networkStateHelperProvider.get()
                viewModel as T
            }
            1 -> {
                val component = (activity as FiltersActivity).filtersViewModelFactory.activityComponent
                val retained = component.activityRetainedComponent as ActivityRetainedComponentImpl
                val viewModel = FiltersViewModel(
                    component.singletonComponent.filtersRepositoryProvider.get(),
                    extra as Event,
                    BookingRowBuilder(2)
                )
                viewModel.unauthorizedRepository = retained.singletonComponent.unauthorizedRepositoryProvider.get()
                viewModel.networkStateHelper = retained.singletonComponent.networkStateHelperProvider.get()
                viewModel as T
            }
            2 -> {
                val refundActivity = activity as RefundActivity
                val factory = refundActivity.refundViewModelFactory
                // Pass and amount are read from the activity at creation time, so the activity
                // must set them before the view model is requested.
                val pass = refundActivity.pass
                val amount = refundActivity.amount
                val component = factory.activityComponent
                val retained = component.activityRetainedComponent as ActivityRetainedComponentImpl
                val viewModel = RefundViewModel(
                    component.singletonComponent.refundUseCaseProvider.get(),
                    extra as Booking,
                    pass,
                    amount
                )
                viewModel.unauthorizedRepository = retained.singletonComponent.unauthorizedRepositoryProvider.get()
                viewModel.networkStateHelper = retained.singletonComponent.networkStateHelperProvider.get()
                viewModel as T
            }
            3 -> {
                val component = (activity as ChannelsActivity).channelsViewModelFactory.activityComponent
                val retained = component.activityRetainedComponent as ActivityRetainedComponentImpl
                val viewModel = ChannelsViewModel(
                    component.singletonComponent.channelsInteractorProvider.get(),
                    extra as Event
                )
                viewModel.unauthorizedRepository = retained.singletonComponent.unauthorizedRepositoryProvider.get()
                viewModel.networkStateHelper = retained.singletonComponent.networkStateHelperProvider.get()
                viewModel as T
            }
            4 -> {
                val component = (activity as ScanActivity).scanViewModelFactory.activityComponent
                val retained = component.activityRetainedComponent as ActivityRetainedComponentImpl
                val singleton = component.singletonComponent
                val application = ObjectUtils.findApplication(singleton.applicationContextModule.context)
                CurrencyFormatter.init(application)
                val viewModel = ScanViewModel(
                    application,
                    TaggedWrapper((component.activityRetainedComponent as ActivityRetainedComponentImpl).singletonComponent.scanRepository()),
                    singleton.scanUseCaseProvider.get(),
                    singleton.filtersRepositoryProvider.get(),
                    singleton.metadataProviderProvider.get(),
                    extra as Event
                )
                viewModel.unauthorizedRepository = retained.singletonComponent.unauthorizedRepositoryProvider.get()
                viewModel.networkStateHelper = retained.singletonComponent.networkStateHelperProvider.get()
                viewModel as T
            }
            5 -> {
                val welleVoActivity = activity as WelleVoCheckInActivity
                val factory = welleVoActivity.welleVoCheckInViewModelFactory
                // Currency is read from the activity when the model is created, so it must already
                // be set by then.
                val currency = welleVoActivity.currency
                val component = factory.activityComponent
                val retained = component.activityRetainedComponent as ActivityRetainedComponentImpl
                val singleton = component.singletonComponent
                val application = ObjectUtils.findApplication(singleton.applicationContextModule.context)
                CurrencyFormatter.init(application)
                val viewModel = WelleVoCheckInViewModel(
                    application,
                    singleton.welleVoUseCaseProvider.get(),
                    singleton.preferencesDataSourceProvider.get(),
                    singleton.metadataProviderProvider.get(),
                    extra as Event,
                    currency
                )
                viewModel.unauthorizedRepository = retained.singletonComponent.unauthorizedRepositoryProvider.get()
                viewModel.networkStateHelper = retained.singletonComponent.networkStateHelperProvider.get()
                viewModel as T
            }
            else -> {
                val component = (activity as AddGuestChannelsActivity).channelsViewModelFactory.activityComponent
                val retained = component.activityRetainedComponent as ActivityRetainedComponentImpl
                val singleton = component.singletonComponent
                val viewModel = AddGuestChannelsViewModel(
                    singleton.channelsInteractorProvider.get(),
                    extra as Event,
                    singleton.preferencesDataSourceProvider.get()
                )
                viewModel.unauthorizedRepository = retained.singletonComponent.unauthorizedRepositoryProvider.get()
                viewModel.networkStateHelper = retained.singletonComponent.networkStateHelperProvider.get()
                viewModel as T
            }
        }
    }
}
