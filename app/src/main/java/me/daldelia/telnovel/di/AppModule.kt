/*
 * Supplies one shared MetadataHelper wherever a MetadataProvider is injected, scoped as a Dagger
 * singleton.
 */
package me.daldelia.telnovel.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.helper.MetadataHelper

@Module
class AppModule {

    @Provides
    @Singleton
    fun metadataProvider() : MetadataProvider = MetadataHelper()
}
