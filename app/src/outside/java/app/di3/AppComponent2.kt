/*
 * Wires the app's data layer: the component holds one provider object per dependency, each made by
 * M_2.d with its own index from 0 to 35, and MetadataFactory.get in this package has a branch for
 * each of those indices. A provider's get returns Any, so every consumer casts the result to the
 * type it needs. createRetrofit and createUseCases put together values that several branches
 * share, reading other providers of this same component. Because of that, a new dependency needs a
 * new field, an unused index and a matching branch in MetadataFactory.get.
 */
package app.di3

import adapter.ViewTagHelper
import app.ui.binding.CryptoProviderFactory
import com.google.crypto.tink.shaded.protobuf.M_2
import format.CurrencyFormatter
import holder.ContextHolder
import me.daldelia.telnovel.data.database.RealmSyncManager
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.RetrofitBuilder
import modules.AppComponentRoot
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.settings2.PreferencesHolder
import app.telnovel.repository.DataHolder
import app.venue.store.AddonsRealm
import app.venue.store.BookingsStore
import app.venue.store.CheckInCounter
import app.venue.store.EventsRealmHolder
import tags.IntTag
import tracking.PaymentTracker

/**
 * The four constructor values are the outside inputs that factory branches read:
 * contextHolder.context supplies the Android context, and the other three are only read into
 * locals.
 */
class AppComponent2(
    val module: CryptoProviderFactory,
    val contextHolder: ContextHolder,
    val scopeHolder: IntTag,
    val appComponent: AppComponentRoot
) : ComponentBase() {

    val self: AppComponent2 = this

    /**
     * Fields are not in index order, so a new field needs the next unused index (36), not its
     * position in this list; reusing an index would make two fields share one factory branch.
     */
    val database = M_2.d(this, 0)
    val metadataProvider = M_2.d(this, 3)
    val databaseHelper = M_2.d(this, 2)
    val checkInCounter = M_2.d(this, 4)
    val bookingsStore = M_2.d(this, 5)
    val eventsRealmHolder = M_2.d(this, 6)
    val addonsRealm = M_2.d(this, 7)
    val encryptedPreferences = M_2.d(this, 11)
    val coreApi = M_2.d(this, 10)
    val monolithApi = M_2.d(this, 12)
    val usersApi = M_2.d(this, 13)
    val authApi = M_2.d(this, 14)
    val offerApi = M_2.d(this, 15)
    val sharedPreferences = M_2.d(this, 17)
    val preferencesDataSource = M_2.d(this, 16)
    val remoteDataSource = M_2.d(this, 9)
    val errorHelper = M_2.d(this, 18)
    val repository = M_2.d(this, 8)
    val interactor = M_2.d(this, 1)
    val unauthorizedRepository = M_2.d(this, 19)
    val resourceStore = M_2.d(this, 20)
    val accountRepository = M_2.d(this, 21)
    val sessionRepo = M_2.d(this, 22)
    val repositoryFactory = M_2.d(this, 23)
    val filtersRepository = M_2.d(this, 24)
    val bookingsRepository = M_2.d(this, 25)
    val venueRepository = M_2.d(this, 26)
    val checkInsRepository = M_2.d(this, 27)
    val addonsRepository = M_2.d(this, 28)
    val ticketsRepository = M_2.d(this, 29)
    val eventsDownloader = M_2.d(this, 31)
    val eventsRepository = M_2.d(this, 30)
    val citiesRepository = M_2.d(this, 32)
    val profileRepository = M_2.d(this, 33)
    val authRepository = M_2.d(this, 34)
    val settingsRepository = M_2.d(this, 35)

    companion object {
        // Reads three providers (indices 0, 11 and 3), casts them, and passes them with a fixed
        // base URL and a false flag to RetrofitBuilder; the flag is passed through unchanged.
        // Factory branches 10 and 18 call this, so CoreAPI and ErrorHelper share this base URL.
        fun createRetrofit(componentBase: AppComponent2): ViewTagHelper {
            val networkEventChannel = componentBase.database.get() as PaymentTracker // Cast to expected type
            val preferencesHolder = componentBase.encryptedPreferences.get() as PreferencesHolder // Cast to expected type
            val metadataProvider = componentBase.metadataProvider.get() as MetadataProvider // Cast to expected type
            val retrofit = RetrofitBuilder(
                networkEventChannel,
                preferencesHolder,
                "https://api2.service.example/".toHttpUrl(),
                false,
                metadataProvider
            ).getRetrofit()
            // The result is passed to CurrencyFormatter.checkNotNull before being returned, as the
            // context is in factory branches 3, 11, 17 and 20.
            CurrencyFormatter.checkNotNull(retrofit)
            return retrofit
        }
    }

    /**
     * Each call constructs a new DataHolder from the current results of five providers (indices 2,
     * 4, 5, 6 and 7). Many factory branches call this, so a change to these arguments affects all
     * of them.
     */
    fun createUseCases(): DataHolder {
        return DataHolder(
            (databaseHelper.get() as RealmSyncManager), // Cast to expected type
            (checkInCounter.get() as CheckInCounter), // Cast to expected type
            (bookingsStore.get() as BookingsStore), // Cast to expected type
            (eventsRealmHolder.get() as EventsRealmHolder), // Cast to expected type
            (addonsRealm.get() as AddonsRealm) // Cast to expected type
        )
    }
}
