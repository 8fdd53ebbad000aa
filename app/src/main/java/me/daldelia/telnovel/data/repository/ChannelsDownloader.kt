package me.daldelia.telnovel.data.repository

import app.settings2.ApiContainer
import me.daldelia.telnovel.data.network.ErrorHelper
import rounding.toPercentStep
import app.telnovel.repository.DataHolder
import app.venue.store.EventChannelsWrite
import kotlin.math.ceil

class ChannelsDownloader(
    val apiDataSource: ApiContainer,
    val database: DataHolder,
    errorHelper: ErrorHelper
) {
    suspend fun downloadChannels(eventId:Int,venueId:Int,callback: ((Int) -> Unit)?) {
        var offset = 0
        val limit = 500
        var total = 0
        var step = 0
        while (true) {
            // offset counts pages, not rows, so the request skips offset * limit rows. The loop
            // ends only when a page comes back empty.
            val response = apiDataSource.coreApi.getChannels(eventId, null, offset * limit, limit,  apiDataSource.platform, apiDataSource.metadataProvider.versionCode, apiDataSource.metadataProvider.language)
            if (response.data.isEmpty())
                break
            database.third.realm.write { EventChannelsWrite(response.data, database.third, eventId,venueId,offset == 0).invoke(this) }
            // Progress share of one page, in percent of all pages
            val totalPages = response.totalCount / limit.toFloat()
            if (totalPages >= 1)
                // With totalCount 1200 there are 2.4 pages, so ceil(100 / 2.4) = 42 before
                // toPercentStep.
                step = ceil((100/totalPages)).toPercentStep()
            else step = 100
            total += step
            offset++
            callback?.invoke(total)
        }
    }
}
