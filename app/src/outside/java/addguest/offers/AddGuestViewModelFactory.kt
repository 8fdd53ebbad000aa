package addguest.offers

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import checkinservice.CheckInService
import di.ActivityComponentImpl
import injection.ApplicationResolver
import injection.ProvisionChecks
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.modules.addguest.offerselector.AddGuestOffersActivity
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInActivity
import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInViewModel
import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInActivity
import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInViewModel
import provider.BaseDataProvider
import repository.BaseRepository
import repository.BookingsRepository
import repository.ChannelsRepository
import repository.OffersRepository
import storage.StorageReader
import app.ui.BaseActivityWithFlows

/**
 * Builds the view model of the hosting screen; [type] selects the screen:
 * 0 add-guest offers, 1 bookings check-in, otherwise channels check-in.
 */
class AddGuestViewModelFactory(
    val activity: BaseActivityWithFlows,
    val event: Event,
    val state: Parcelable,
    val type: Int,
) : ViewModelProvider.Factory {

    /**
     * Which view model is built depends on [type], not on modelClass. The caller must request a
     * class that matches [type], or the unchecked cast fails when the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (type) {
            0 -> {
                // For type 0, the activity must be an AddGuestOffersActivity, or the cast throws.
                val factory = (activity as AddGuestOffersActivity).offersViewModelFactory
                val provider = factory.provider
                val activityComponent = provider.activityComponent as ActivityComponentImpl
                val singletonComponent = provider.singletonComponent
                val application =
                    ApplicationResolver.getApplication(singletonComponent.applicationContextModule.applicationContext)
                // The application is checked for null before any view model is constructed.
                ProvisionChecks.checkNotNull(application)
                val offersRepository = singletonComponent.offersRepositoryProvider.get() as OffersRepository
                // [state] must be a Channel for type 0 and for the default branch, and a Booking
                // for type 1.
                val channel = state as Channel
                val viewModel: BaseViewModel = AddGuestOffersViewModel(application, offersRepository, event, channel)
                // Base view model dependencies are injected after construction
                val singleton = activityComponent.singletonComponent
                // These values come from the activity component's singleton component, not from
                // provider.singletonComponent.
                viewModel.baseRepository = singleton.baseRepositoryProvider.get() as BaseRepository
                viewModel.baseDataProvider = singleton.baseDataProviderProvider.get() as BaseDataProvider
                return viewModel as T
            }

            1 -> {
                val checkInActivity = activity as BookingsCheckInActivity
                val factory = checkInActivity.bookingsCheckInViewModelFactory
                // pass and checkInFlow are read from the activity when create runs. They must
                // already hold their values by then.
                val pass = checkInActivity.pass
                val checkInFlow = checkInActivity.checkInFlow
                val provider = factory.provider
                val activityComponent = provider.activityComponent as ActivityComponentImpl
                val singletonComponent = provider.singletonComponent
                val application =
                    ApplicationResolver.getApplication(singletonComponent.applicationContextModule.applicationContext)
                ProvisionChecks.checkNotNull(application)
                val bookingsRepository = singletonComponent.bookingsRepositoryProvider.get() as BookingsRepository
                val checkInService = singletonComponent.checkInServiceProvider.get() as CheckInService
                // Local storage is reached through the activity component. Each create call wraps
                // it in a new StorageReader.
                val localStorage = (provider.activityComponent as ActivityComponentImpl).singletonComponent.localStorage()
                val storageReader = StorageReader(localStorage)
                val metadataProvider = singletonComponent.metadataProviderProvider.get() as MetadataProvider
                val booking = state as Booking
                val viewModel: BaseViewModel = BookingsCheckInViewModel(
                    application,
                    bookingsRepository, checkInService, storageReader, metadataProvider, event, booking, pass, checkInFlow
                )
                // This is the same injection as in the offers branch. Both fields are set before
                // the view model is returned.
                val singleton = activityComponent.singletonComponent
                viewModel.baseRepository = singleton.baseRepositoryProvider.get() as BaseRepository
                viewModel.baseDataProvider = singleton.baseDataProviderProvider.get() as BaseDataProvider
                return viewModel as T
            }

            else -> {
                // Every type other than 0 or 1 expects a ChannelsCheckInActivity and a Channel
                // state.
                val checkInActivity = activity as ChannelsCheckInActivity
                val factory = checkInActivity.channelsCheckInViewModelFactory
                val checkInFlow = checkInActivity.checkInFlow
                val provider = factory.provider
                val activityComponent = provider.activityComponent as ActivityComponentImpl
                val singletonComponent = provider.singletonComponent
                val application =
                    ApplicationResolver.getApplication(singletonComponent.applicationContextModule.applicationContext)
                ProvisionChecks.checkNotNull(application)
                val channelsRepository = singletonComponent.channelsRepositoryProvider.get() as ChannelsRepository
                val checkInService = singletonComponent.checkInServiceProvider.get() as CheckInService
                val metadataProvider = singletonComponent.metadataProviderProvider.get() as MetadataProvider
                val channel = state as Channel
                val viewModel: BaseViewModel = ChannelsCheckInViewModel(
                    application,
                    channelsRepository, checkInService, metadataProvider, event, channel, checkInFlow
                )
                val singleton = activityComponent.singletonComponent
                viewModel.baseRepository = singleton.baseRepositoryProvider.get() as BaseRepository
                viewModel.baseDataProvider = singleton.baseDataProviderProvider.get() as BaseDataProvider
                return viewModel as T
            }
        }
    }
}
