// The rest of app.bookings.ui.ScreenViewModelFactory (app/src/main/java/app/bookings/ui/
// ScreenViewModelFactory.kt holds its last screen, the add-guest channel selector): the view models
// of the other versions' Bookings, Filters, Refund, Channels, Scan and WelleVo screens, which are
// not built (the program's own copies are). Not compiled; the lines stand as they were: the
// imports, then the other branches of create()'s `when (screen)`.
import app.refund.RefundViewModel
import me.daldelia.telnovel.modules.bookings.BookingsViewModel
import me.daldelia.telnovel.modules.bookings.filters.FiltersViewModel
import me.daldelia.telnovel.modules.channels.ChannelsViewModel
import me.daldelia.telnovel.modules.scans.ScanViewModel
import me.daldelia.telnovel.modules.wellevo.WelleVoCheckInViewModel
import app.booking.checkin.BookingRowBuilder
import app.bridge.TaggedWrapper
import app.di3.ActivityRetainedComponentImpl
import app.format.CurrencyFormatter
import app.util.ObjectUtils
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.modules.bookings.BookingsActivity
import me.daldelia.telnovel.modules.bookings.filters.FiltersActivity
import me.daldelia.telnovel.modules.bookings.refund.RefundActivity
import me.daldelia.telnovel.modules.channels.ChannelsActivity
import me.daldelia.telnovel.modules.scans.ScanActivity
import me.daldelia.telnovel.modules.wellevo.WelleVoCheckInActivity

            /**
             * Branch 0 builds the bookings view model. The casts of activity to BookingsActivity
             * and of extra to Event throw ClassCastException if the screen number and the
             * arguments passed in do not match. Constructor arguments come from the component's
             * singleton component, while the two later fields come from the retained component's
             * singleton component.
             */
            0 -> {
                val component = (activity as BookingsActivity).bookingsViewModelFactory.activityComponent
                val retained = component.activityRetainedComponent as ActivityRetainedComponentImpl
                val singleton = component.singletonComponent
                // The same application object is passed to CurrencyFormatter.init and is also the
                // view model's first constructor argument, so both use one context.
                val application = ObjectUtils.findApplication(singleton.applicationContextModule.context)
                // Runs before construction, so this view model is never created ahead of an
                // initialised CurrencyFormatter. Screens 4 and 5 do the same.
                CurrencyFormatter.init(application)
                // A new BookingRowBuilder is made on each call, with the same argument 2 that
                // branch 1 passes, so no row builder is shared between view models.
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
                // The cast to T is unchecked, so if the caller asked for some other class, the
                // mismatch is not caught here but only where the result is first used as that
                // class.
                viewModel as T
            }
            /**
             * The filters branch takes neither the application nor a CurrencyFormatter.init call,
             * unlike branches 0, 4 and 5. It needs only the filters repository, the Event and a
             * row builder.
             */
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
            /**
             * The refund branch is the only one here that casts extra to Booking instead of Event,
             * so its caller must pass a booking rather than an event.
             */
            2 -> {
                val refundActivity = activity as RefundActivity
                val factory = refundActivity.refundViewModelFactory
                // Pass and amount are read from the activity at creation time, so the activity
                // must set them before the view model is requested.
                val pass = refundActivity.pass
                val amount = refundActivity.amount
                val component = factory.activityComponent
                val retained = component.activityRetainedComponent as ActivityRetainedComponentImpl
                // The order of the constructor arguments is the refund use case, the booking, then
                // pass and amount, all captured when this call runs.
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
            /**
             * The channels branch has the fewest inputs: the channels interactor and the Event. It
             * has no application and does no formatter setup before construction.
             */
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
            /**
             * The scan branch does the same CurrencyFormatter.init step as branch 0 before it
             * constructs anything.
             */
            4 -> {
                val component = (activity as ScanActivity).scanViewModelFactory.activityComponent
                val retained = component.activityRetainedComponent as ActivityRetainedComponentImpl
                val singleton = component.singletonComponent
                val application = ObjectUtils.findApplication(singleton.applicationContextModule.context)
                CurrencyFormatter.init(application)
                // The scan repository is reached again through the retained component's singleton
                // component and is wrapped in TaggedWrapper. The other three providers are read
                // from the activity component's singleton.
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
            /**
             * The WelleVo branch casts the activity to WelleVoCheckInActivity and reads its
             * currency before any component lookup takes place.
             */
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
                // Currency is passed last, after the Event, and the preferences data source and
                // metadata provider come from the same singleton component as the use case.
                val viewModel = WelleVoCheckInViewModel(
                    application,
                    singleton.welleVoUseCaseProvider.get(),
                    singleton.preferencesDataSourceProvider.get(),
                    singleton.metadataProviderProvider.get(),
                    extra as Event,
                    currency
                )
                // As in every branch, both fields are assigned before the model is returned, so a
                // caller never receives one with these two dependencies unset.
                viewModel.unauthorizedRepository = retained.singletonComponent.unauthorizedRepositoryProvider.get()
                viewModel.networkStateHelper = retained.singletonComponent.networkStateHelperProvider.get()
                viewModel as T
            }
