/*
 * Supplies app-wide singletons for local storage: the SharedPreferences file read by
 * PreferencesDataSource, the encrypted preferences source and a RealmManager. It also provides two
 * Realm configurations, told apart by the BOOKINGS and EVENTS names.
 */
package me.daldelia.telnovel.data.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import io.realm.RealmConfiguration
import javax.inject.Named
import javax.inject.Singleton
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.realm.events.StoredEvents_Module
import me.daldelia.telnovel.data.model.entities.realm.stored.Stored_Module
import me.daldelia.telnovel.data.network.realm.RealmManager

@Module
class DataModule {

    companion object {
        const val BOOKINGS = "Bookings"
        const val EVENTS = "Events"
    }

    /**
     * Opens the file named by PreferencesDataSource.SHARED_PREFS_NAME in private mode; this is the
     * instance injected into PreferencesDataSource.
     */
    @Provides
    @Singleton
    fun sharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(PreferencesDataSource.SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun encryptedPreferencesDataSource(
        @ApplicationContext context: Context
    ): EncryptedPreferencesDataSource = EncryptedPreferencesDataSource(context)

    @Provides
    @Singleton
    fun realmManagerProvider(@ApplicationContext context: Context): RealmManager =
        RealmManager(context)

    /**
     * Each configuration limits its Realm file to the classes of one module.
     * deleteRealmIfMigrationNeeded discards stored data when the schema changes instead of
     * migrating it, and the two allow flags permit queries and writes on the main thread.
     */
    @Provides
    @Named(BOOKINGS)
    @Singleton
    fun bookingConfig(): RealmConfiguration = RealmConfiguration.Builder()
        .name("bookings.realm")
        .modules(Stored_Module())
        .deleteRealmIfMigrationNeeded()
        .allowWritesOnUiThread(true)
        .allowQueriesOnUiThread(true)
        .build()

    @Provides
    @Named(EVENTS)
    @Singleton
    fun eventsConfig(): RealmConfiguration = RealmConfiguration.Builder()
        .name("events.realm")
        .modules(StoredEvents_Module())
        .deleteRealmIfMigrationNeeded()
        .allowWritesOnUiThread(true)
        .allowQueriesOnUiThread(true)
        .build()
}
