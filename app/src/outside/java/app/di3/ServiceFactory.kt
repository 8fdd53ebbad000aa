/*
 * Resolves each dependency of AppComponent2 by index: get switches on id and either constructs the
 * object or asks other providers of the same component for its inputs. Requests chain through the
 * component; for example, index 1 needs index 8, which needs 9, which needs the API clients 10 to
 * 15 and preferences 16 and 17. Network clients come from RetrofitBuilder, each with its own base
 * URL, and storage-backed objects get their data access from component.createUseCases.
 */
package app.di3

import android.content.SharedPreferences
import connectivity.NetworkStateHelper
import domain.AccountRepository
import domain.AddonsRepository
import domain.AuthRepository
import domain.BookingsRepository
import domain.ChannelsRepository
import domain.CheckInsRepository
import domain.CitiesRepository
import domain.EventsRepository
import domain.ProfileRepository
import domain.RepositoryFactory
import domain.SettingsRepository
import domain.TicketsRepository
import domain.UnauthorizedRepository
import domain.VenueRepository
import format.CurrencyFormatter
import inject.Provider
import me.daldelia.telnovel.data.database.RealmSyncManager
import me.daldelia.telnovel.data.network.ErrorHelper
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.RetrofitBuilder
import me.daldelia.telnovel.data.network.api.AuthAPI
import me.daldelia.telnovel.data.network.api.CoreAPI
import me.daldelia.telnovel.data.network.api.MonolithAPI
import me.daldelia.telnovel.data.network.api.OfferAPI
import me.daldelia.telnovel.data.network.api.UsersAPI
import me.daldelia.telnovel.data.repository.BookingsDownloader
import me.daldelia.telnovel.data.repository.ChannelsDownloader
import me.daldelia.telnovel.data.repository.EventsDownloader
import me.daldelia.telnovel.data.repository.FiltersRepository
import me.daldelia.telnovel.data.repository.SessionRepo
import metadata.ContextStore
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.settings2.ApiContainer
import app.settings2.PreferencesDataSource
import app.settings2.PreferencesHolder
import app.venue.store.AddonsRealm
import app.venue.store.BookingsStore
import app.venue.store.CheckInCounter
import app.venue.store.EventsRealmHolder
import time.DateTimeConverter
import tracking.PaymentTracker

/**
 * Pairs an AppComponent2 with one index; each call to get builds the object for that index.
 */
class MetadataFactory(
    val component: AppComponent2,
    val id: Int
) : Provider<Any> {
    /**
     * The ids covered here run from 0 to 35 with none missing, matching the indices used by
     * AppComponent2's fields; any other id throws AssertionError carrying the id.
     */
    override fun get(): Any = when (id) {
        // Callers cast this result to PaymentTracker, so what DateTimeConverter.create returns
        // must satisfy that cast or the first get on the database field fails.
        0 -> {
            val networkModule = component.appComponent
            DateTimeConverter.create(0, 6, null)
        }

        // Takes its downloader from index 8, so it uses whatever object that provider's get
        // returns rather than building one here.
        1 -> ChannelsRepository(component.createUseCases(), component.repository.get() as ChannelsDownloader)
        2 -> RealmSyncManager(
            component.metadataProvider.get() as MetadataProvider,
            component.database.get() as PaymentTracker
        )

        // Callers read this ContextStore through the metadataProvider field and cast it to
        // MetadataProvider.
        3 -> {
            val module = component.module
            val context = component.contextHolder.context
            CurrencyFormatter.checkNotNull(context)
            ContextStore(context)
        }

        // Indices 4 to 7 feed createUseCases; only the check-in counter has a dependency of its
        // own, index 2.
        4 -> CheckInCounter(component.databaseHelper.get() as RealmSyncManager)
        5 -> BookingsStore()
        6 -> EventsRealmHolder()
        7 -> AddonsRealm()
        8 -> ChannelsDownloader(
            component.remoteDataSource.get() as ApiContainer,
            component.createUseCases(),
            component.errorHelper.get() as ErrorHelper
        )

        // Combines all five API clients with the preference and metadata providers, so getting
        // index 9 leads to get calls on indices 10 to 16 and, through 16, on 17.
        9 -> ApiContainer(
            component.coreApi.get() as CoreAPI,
            component.monolithApi.get() as MonolithAPI,
            component.usersApi.get() as UsersAPI,
            component.authApi.get() as AuthAPI,
            component.offerApi.get() as OfferAPI,
            component.preferencesDataSource.get() as PreferencesDataSource,
            component.metadataProvider.get() as MetadataProvider
        )

        // Uses the base URL from AppComponent2.createRetrofit, while branches 12 to 15 build their
        // own RetrofitBuilder inline with the same three inputs and a different URL each.
        10 -> {
            val networkModule = component.appComponent
            AppComponent2.createRetrofit(component).create(CoreAPI::class.java)
        }

        11 -> {
            val scope = component.scopeHolder
            val context = component.contextHolder.context
            CurrencyFormatter.checkNotNull(context)
            PreferencesHolder(context)
        }

        // Same build as branch 10 except for the base URL and the API interface passed to create;
        // a change to how clients are built has to be made in all of these branches and in
        // createRetrofit.
        12 -> {
            val networkModule = component.appComponent
            val networkEventChannel = component.database.get() as PaymentTracker
            val preferencesHolder = component.encryptedPreferences.get() as PreferencesHolder
            val metadataProvider = component.metadataProvider.get() as MetadataProvider
            RetrofitBuilder(
                networkEventChannel,
                preferencesHolder,
                "https://api.service.example/".toHttpUrl(),
                false,
                metadataProvider
            ).getRetrofit().create(MonolithAPI::class.java)
        }

        13 -> {
            val networkModule = component.appComponent
            val networkEventChannel = component.database.get() as PaymentTracker
            val preferencesHolder = component.encryptedPreferences.get() as PreferencesHolder
            val metadataProvider = component.metadataProvider.get() as MetadataProvider
            RetrofitBuilder(
                networkEventChannel,
                preferencesHolder,
                "https://users.service.example/".toHttpUrl(),
                false,
                metadataProvider
            ).getRetrofit().create(UsersAPI::class.java)
        }

        14 -> {
            val networkModule = component.appComponent
            val networkEventChannel = component.database.get() as PaymentTracker
            val preferencesHolder = component.encryptedPreferences.get() as PreferencesHolder
            val metadataProvider = component.metadataProvider.get() as MetadataProvider
            RetrofitBuilder(
                networkEventChannel,
                preferencesHolder,
                "https://auth.service.example/".toHttpUrl(),
                false,
                metadataProvider
            ).getRetrofit().create(AuthAPI::class.java)
        }

        15 -> {
            val networkModule = component.appComponent
            val networkEventChannel = component.database.get() as PaymentTracker
            val preferencesHolder = component.encryptedPreferences.get() as PreferencesHolder
            val metadataProvider = component.metadataProvider.get() as MetadataProvider
            RetrofitBuilder(
                networkEventChannel,
                preferencesHolder,
                "https://offer.service.example/".toHttpUrl(),
                false,
                metadataProvider
            ).getRetrofit().create(OfferAPI::class.java)
        }

        // Wraps the SharedPreferences from index 17, so the two indices have to stay paired.
        16 -> PreferencesDataSource(component.sharedPreferences.get() as SharedPreferences)
        17 -> {
            val scope = component.scopeHolder
            val context = component.contextHolder.context
            CurrencyFormatter.checkNotNull(context)
            // Mode 0 is Context.MODE_PRIVATE; the file name fixes where these preferences are
            // stored, so renaming it means earlier stored values are no longer read.
            context.getSharedPreferences("DaldeliaPreferences", 0)
        }

        // Builds its own client through createRetrofit on each get, with the same base URL as
        // CoreAPI.
        18 -> {
            val networkModule = component.appComponent
            val retrofit = AppComponent2.createRetrofit(component)
            ErrorHelper(retrofit)
        }

        19 -> UnauthorizedRepository(
            component.createUseCases(),
            component.preferencesDataSource.get() as PreferencesDataSource,
            component.encryptedPreferences.get() as PreferencesHolder
        )
        20 -> {
            val scope = component.scopeHolder
            val context = component.contextHolder.context
            CurrencyFormatter.checkNotNull(context)
            NetworkStateHelper(context)
        }

        21 -> AccountRepository(component.remoteDataSource.get() as ApiContainer)
        22 -> SessionRepo(
            component.remoteDataSource.get() as ApiContainer,
            component.encryptedPreferences.get() as PreferencesHolder,
            component.preferencesDataSource.get() as PreferencesDataSource,
            component.createUseCases(),
            component.resourceStore.get() as NetworkStateHelper
        )

        // The BookingsDownloader is constructed here rather than taken from a provider, so every
        // get on index 23 makes a new one; createUseCases is also called twice, giving the
        // downloader and the factory separate DataHolder instances.
        23 -> RepositoryFactory(
            BookingsDownloader(
                component.remoteDataSource.get() as ApiContainer,
                component.createUseCases(),
                component.errorHelper.get() as ErrorHelper
            ),
            component.repository.get() as ChannelsDownloader,
            component.preferencesDataSource.get() as PreferencesDataSource,
            component.createUseCases(),
            component.remoteDataSource.get() as ApiContainer
        )

        24 -> FiltersRepository(component.createUseCases())
        25 -> BookingsRepository(component.createUseCases())
        26 -> VenueRepository(component.remoteDataSource.get() as ApiContainer)
        27 -> CheckInsRepository(component.createUseCases())
        // Like branch 23, this builds a separate BookingsDownloader inline, so the addons
        // repository never shares a downloader with RepositoryFactory.
        28 -> AddonsRepository(
            component.createUseCases(),
            component.remoteDataSource.get() as ApiContainer,
            BookingsDownloader(
                component.remoteDataSource.get() as ApiContainer,
                component.createUseCases(),
                component.errorHelper.get() as ErrorHelper
            ),
            component.preferencesDataSource.get() as PreferencesDataSource
        )

        29 -> TicketsRepository(component.createUseCases())
        // Index 30 gets its downloader from index 31, so the eventsDownloader field must keep
        // index 31 for this cast to find an EventsDownloader.
        30 -> EventsRepository(
            component.eventsDownloader.get() as EventsDownloader,
            component.createUseCases(),
            component.preferencesDataSource.get() as PreferencesDataSource
        )

        31 -> EventsDownloader(
            component.remoteDataSource.get() as ApiContainer,
            component.createUseCases(),
            component.preferencesDataSource.get() as PreferencesDataSource
        )

        32 -> CitiesRepository(component.remoteDataSource.get() as ApiContainer)
        33 -> ProfileRepository(
            component.remoteDataSource.get() as ApiContainer,
            component.createUseCases(),
            component.preferencesDataSource.get() as PreferencesDataSource,
            component.encryptedPreferences.get() as PreferencesHolder
        )

        // Needs only the remote API container and plain preferences, not the DataHolder from
        // createUseCases.
        34 -> AuthRepository(
            component.remoteDataSource.get() as ApiContainer,
            component.preferencesDataSource.get() as PreferencesDataSource
        )

        // Index 35 is the highest; a new dependency would take 36 and need a branch before the
        // else.
        35 -> SettingsRepository(
            component.createUseCases(),
            component.preferencesDataSource.get() as PreferencesDataSource,
            component.encryptedPreferences.get() as PreferencesHolder
        )

        else -> throw AssertionError(id)
    }
}
