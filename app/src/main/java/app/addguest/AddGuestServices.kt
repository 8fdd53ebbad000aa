package app.addguest

import android.content.Context
import app.repository.AddGuestListsAPI
import app.settings2.ApiContainer
import kotlinx.coroutines.channels.Channel
import me.daldelia.telnovel.data.database.RealmSyncManager
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.di.DataModule
import me.daldelia.telnovel.data.di.NetworkModule
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.RetrofitBuilder
import me.daldelia.telnovel.data.network.api.OfferAPI
import me.daldelia.telnovel.data.repository.UnauthorizedRepository
import me.daldelia.telnovel.helper.MetadataHelper
import me.daldelia.telnovel.modules.base.BaseViewModel
import network.NetworkStateHelper

/**
 * The add-guest screens' way to the program's data layer. The other versions injected these
 * screens from a component graph of their own, which is not in this tree, and the program's Hilt
 * graph does not know the screens; so the pieces are joined here, once per process, by the
 * program's own modules (NetworkModule, DataModule), as its graph joins them: the preferences, the
 * encrypted token store, the network event channel and the APIs with their RetrofitBuilder.
 */
class AddGuestServices private constructor(context: Context) {
    private val network = NetworkModule()
    private val data = DataModule()

    /** What the network layer sends about the app, as the program's graph provides it (AppModule). */
    val metadataProvider: MetadataProvider = MetadataHelper()

    /** Unauthorized (the token could not be refreshed) arrives here; BaseActivityWithFlows observes it. */
    val networkEvents: Channel<RetrofitBuilder.NetworkEvent> = network.networkEventChannel()
    private val tokens = data.encryptedPreferencesDataSource(context)
    val preferences = PreferencesDataSource(data.sharedPreferences(context))
    private val coreRetrofit = network.provideCoreRetrofitInterface(networkEvents, tokens, metadataProvider)

    val apis = ApiContainer(
        network.provideCoreApi(coreRetrofit),
        network.provideMonolithApi(networkEvents, tokens, metadataProvider),
        network.provideUsersApi(networkEvents, tokens, metadataProvider),
        network.provideAuthApi(networkEvents, tokens, metadataProvider),
        coreRetrofit.create(OfferAPI::class.java),
        preferences,
        metadataProvider
    )

    /** The event and channel lists in the network models' shape (see AddGuestListsAPI). */
    val lists: AddGuestListsAPI = coreRetrofit.create(AddGuestListsAPI::class.java)

    val networkStateHelper = NetworkStateHelper(context)

    /** Gives [vm] what BaseViewModel reads (connectivity, the log-out on Unauthorized); returns it. */
    fun <T : BaseViewModel> wire(vm: T): T {
        vm.networkStateHelper = networkStateHelper
        vm.unauthorizedRepository = unauthorizedRepository
        return vm
    }

    /** Built on first use: it opens the program's Realm data source. */
    val unauthorizedRepository by lazy {
        UnauthorizedRepository(
            CheckInsRealmDataSource(data.realmManagerProvider(context), preferences, data.bookingConfig()),
            preferences, tokens
        )
    }

    /** The synced Realm of the venue (the offline-payment screen writes into it). */
    val realmSyncManager = RealmSyncManager()

    companion object {
        @Volatile
        private var instance: AddGuestServices? = null

        fun of(context: Context): AddGuestServices = instance ?: synchronized(this) {
            instance ?: AddGuestServices(context.applicationContext).also { instance = it }
        }

        /** For the tests, which start a new backend (and set its URL) for each test. */
        fun reset() {
            instance = null
        }
    }
}
