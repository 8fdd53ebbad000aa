// The rest of addguest.offers.AddGuestViewModelFactory (app/src/main/java/addguest/offers/
// AddGuestViewModelFactory.kt holds its type 0, the add-guest offers screen): the view models of the
// other versions' booking and channel check-in screens, which are not built (the program's own copies
// are). Not compiled; the lines stand as they were: the imports, then the other branches of create()'s
// `when (type)`.
import checkinservice.CheckInService
import di.ActivityComponentImpl
import injection.ApplicationResolver
import injection.ProvisionChecks
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInActivity
import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInViewModel
import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInActivity
import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInViewModel
import provider.BaseDataProvider
import repository.BaseRepository
import repository.BookingsRepository
import repository.ChannelsRepository
import storage.StorageReader

            /**
             * Type 1 builds the bookings check-in screen's view model. The activity must be a
             * BookingsCheckInActivity and state a Booking; otherwise the casts below throw
             * ClassCastException.
             */
            1 -> {
                val checkInActivity = activity as BookingsCheckInActivity
                val factory = checkInActivity.bookingsCheckInViewModelFactory
                val pass = checkInActivity.pass
                val checkInFlow = checkInActivity.checkInFlow
                // The factory's provider supplies both the activity component and the singleton
                // component, which the dependencies below are read from.
                val provider = factory.provider
                val activityComponent = provider.activityComponent as ActivityComponentImpl
                val singletonComponent = provider.singletonComponent
                // The Application is resolved from the singleton component's application context
                // and checked for null before anything is constructed.
                val application =
                    ApplicationResolver.getApplication(singletonComponent.applicationContextModule.applicationContext)
                ProvisionChecks.checkNotNull(application)
                val bookingsRepository = singletonComponent.bookingsRepositoryProvider.get() as BookingsRepository
                val checkInService = singletonComponent.checkInServiceProvider.get() as CheckInService
                // Local storage is reached through the activity component's singleton component
                // and wrapped in a fresh StorageReader that only this view model uses.
                val localStorage = (provider.activityComponent as ActivityComponentImpl).singletonComponent.localStorage()
                val storageReader = StorageReader(localStorage)
                val metadataProvider = singletonComponent.metadataProviderProvider.get() as MetadataProvider
                val booking = state as Booking
                // The view model is built with its constructor rather than by the component, so
                // the pass and the check-in flow come straight from the activity's fields.
                val viewModel: BaseViewModel = BookingsCheckInViewModel(
                    application,
                    bookingsRepository, checkInService, storageReader, metadataProvider, event, booking, pass, checkInFlow
                )
                val singleton = activityComponent.singletonComponent
                // Neither base field is a constructor parameter, so both are assigned here, after
                // construction and before the view model is returned.
                viewModel.baseRepository = singleton.baseRepositoryProvider.get() as BaseRepository
                viewModel.baseDataProvider = singleton.baseDataProviderProvider.get() as BaseDataProvider
                // This cast to T is unchecked, so a caller asking for another class fails only
                // where the result is used.
                return viewModel as T
            }

            else -> {
                // Every type not matched by an earlier branch is treated as the channel check-in
                // screen, so the activity must be a ChannelsCheckInActivity.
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
                // The state must be a Channel. Unlike the bookings branch, there is no pass and no
                // StorageReader here.
                val channel = state as Channel
                val viewModel: BaseViewModel = ChannelsCheckInViewModel(
                    application,
                    channelsRepository, checkInService, metadataProvider, event, channel, checkInFlow
                )
                val singleton = activityComponent.singletonComponent
                // The same post-construction wiring as in the bookings branch: baseRepository and
                // baseDataProvider come from the activity component's singleton component.
                viewModel.baseRepository = singleton.baseRepositoryProvider.get() as BaseRepository
                viewModel.baseDataProvider = singleton.baseDataProviderProvider.get() as BaseDataProvider
                return viewModel as T
            }
