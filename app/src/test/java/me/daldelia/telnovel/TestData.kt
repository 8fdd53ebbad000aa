/*
 * Builds the app's data layer for tests from its own NetworkModule and DataModule: one preferences
 * store and one token store feed every API builder, and the same objects go into ApiDataSource and
 * the Realm data sources. Tests read these public fields and pass them on, as Screens.logIn does
 * with SessionRepo.
 */
package me.daldelia.telnovel

import android.app.Application
import me.daldelia.telnovel.data.datasource.ApiDataSource
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource
import me.daldelia.telnovel.data.datasource.EventsRealmDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.di.DataModule
import me.daldelia.telnovel.data.di.NetworkModule
import me.daldelia.telnovel.data.network.RetrofitBuilder
import kotlinx.coroutines.channels.Channel
import io.realm.Realm

/** The program's data layer joined by its own modules, as the DI graph joins it, for the data tests. */
class TestData(app: Application) {
    private val network = NetworkModule()
    private val data = DataModule()
    /**
     * Every API builder below gets this same channel, so one receiver sees network events from all
     * four APIs.
     */
    val events = Channel<RetrofitBuilder.NetworkEvent>()
    val tokens = data.encryptedPreferencesDataSource(app)
    val preferences = PreferencesDataSource(data.sharedPreferences(app))
    /**
     * Kept so that errorHelper and the core API share one Retrofit instance and its converters.
     */
    private val core = network.provideCoreRetrofitInterface(events, tokens, TestMetadata)
    val errorHelper = network.provideErrorHelper(core)
    val api = ApiDataSource(network.provideCoreApi(core), network.provideMonolithApi(events, tokens, TestMetadata),
            network.provideUsersApi(events, tokens, TestMetadata), network.provideAuthApi(events, tokens, TestMetadata),
            preferences, TestMetadata)
    val realmManager = data.realmManagerProvider(app)
    val bookings = BookingsRealmDataSource(data.bookingConfig(), realmManager)
    val eventsStore = EventsRealmDataSource(data.eventsConfig(), preferences)

    /**
     * This block comes after every property, so Realm.init runs only once the stores above have
     * been built.
     */
    init {
        Realm.init(app)
    }
}
