/*
 * Builds Retrofit clients for four backend hosts through RetrofitBuilder and exposes them as API
 * interfaces. Every client shares the same network event channel, encrypted preferences source and
 * metadata provider, and the clients differ only in base URL. The core Retrofit instance also
 * backs ErrorHelper.
 */
package me.daldelia.telnovel.data.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.network.ErrorHelper
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.RetrofitBuilder
import me.daldelia.telnovel.data.network.api.AuthAPI
import me.daldelia.telnovel.data.network.api.CoreAPI
import me.daldelia.telnovel.data.network.api.MonolithAPI
import me.daldelia.telnovel.data.network.api.UsersAPI
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit

@Module
class NetworkModule {

    companion object {
        const val CORE_RETROFIT = "Core_Retrofit"
    }

    @Provides
    @Singleton
    fun provideErrorHelper(@Named(CORE_RETROFIT) retrofit: Retrofit): ErrorHelper =
        ErrorHelper(retrofit)

    @Provides
    @Singleton
    fun provideCoreApi(@Named(CORE_RETROFIT) retrofit: Retrofit): CoreAPI =
        retrofit.create(CoreAPI::class.java)

    /**
     * This provider is not scoped as a singleton, so each injection runs a new RetrofitBuilder.
     * ErrorHelper and CoreAPI, both singletons, therefore each hold their own Retrofit instance
     * for the core host.
     */
    @Provides
    @Named(CORE_RETROFIT)
    fun provideCoreRetrofitInterface(
        networkEventChannel: Channel<RetrofitBuilder.NetworkEvent>,
        encryptedPreferencesDataSource: EncryptedPreferencesDataSource,
        metadataProvider: MetadataProvider
    ): Retrofit = RetrofitBuilder(
        networkEventChannel,
        encryptedPreferencesDataSource,
        metadataProvider,
        "https://api2.backend.example/".toHttpUrl(),
        false,
    ).retrofit

    /**
     * The auth, users and monolith clients build their Retrofit inline and keep only the created
     * API, so none of their Retrofit objects can be injected elsewhere.
     */
    @Provides
    @Singleton
    fun provideAuthApi(
        networkEventChannel: Channel<RetrofitBuilder.NetworkEvent>,
        encryptedPreferencesDataSource: EncryptedPreferencesDataSource,
        metadataProvider: MetadataProvider
    ): AuthAPI = RetrofitBuilder(
        networkEventChannel,
        encryptedPreferencesDataSource,
        metadataProvider,
        "https://auth.backend.example/".toHttpUrl(),
        false,
    ).retrofit.create(AuthAPI::class.java)

    @Provides
    @Singleton
    fun provideUsersApi(
        networkEventChannel: Channel<RetrofitBuilder.NetworkEvent>,
        encryptedPreferencesDataSource: EncryptedPreferencesDataSource,
        metadataProvider: MetadataProvider
    ): UsersAPI = RetrofitBuilder(
        networkEventChannel, encryptedPreferencesDataSource,
        metadataProvider,
        "https://users.backend.example/".toHttpUrl(),
        false,
    ).retrofit.create(UsersAPI::class.java)

    @Provides
    @Singleton
    fun provideMonolithApi(
        networkEventChannel: Channel<RetrofitBuilder.NetworkEvent>,
        encryptedPreferencesDataSource: EncryptedPreferencesDataSource,
        metadataProvider: MetadataProvider
    ): MonolithAPI = RetrofitBuilder(
        networkEventChannel, encryptedPreferencesDataSource,
        metadataProvider,
        "https://api.backend.example/".toHttpUrl(),
        false,
    ).retrofit.create(MonolithAPI::class.java)

    /**
     * Channel() with no capacity argument is a rendezvous channel, so a send suspends until a
     * consumer receives it. Because it is a singleton, every RetrofitBuilder emits into this same
     * channel.
     */
    @Provides
    @Singleton
    fun networkEventChannel(): Channel<RetrofitBuilder.NetworkEvent> = Channel()
}
