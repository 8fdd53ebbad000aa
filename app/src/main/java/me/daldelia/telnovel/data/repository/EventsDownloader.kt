package me.daldelia.telnovel.data.repository

import app.settings2.ApiContainer
import app.settings2.PreferencesDataSource
import app.telnovel.repository.DataHolder
import app.venue.store.EventsWrite
import app.venue.store.RemoveVenueEvents
import java.util.Date
import java.util.TimeZone

class EventsDownloader(val apiDataSource: ApiContainer, val database: DataHolder, val preferencesDataSource: PreferencesDataSource) {
    suspend fun downloadEvents(venueId:Int,offset:Int,limit:Int,order:String) {
        val currentDate=Date()
        // The current time is sent in seconds.
        val response = apiDataSource.coreApi.getEvents(apiDataSource.preferencesDataSource.legacyUserId,venueId,order,currentDate.time / 1000,10800L ,offset,limit,  apiDataSource.platform, apiDataSource.metadataProvider.versionCode, apiDataSource.metadataProvider.language)
        // An empty page returns before anything is removed, so stored events stay when the server
        // sends none.
        if (response.data.isEmpty())
            return
        // Only the first page clears the venue's stored events. Later pages add to them.
        if (offset == 0) {
            database.fourth.realm.write {
                RemoveVenueEvents(venueId).invoke(this)
            }
        }
        val timeZone = TimeZone.getTimeZone(preferencesDataSource.preferences?.getString("timezone","Europe/Madrid"))
        database.fourth.realm.write {
            EventsWrite(response.data,venueId,timeZone,1).invoke(this)
        }
    }
}
