/*
 * Feeds the Paging library with cities or venues from the remote API, chosen by kind. load maps a
 * null key to page 0 and fetches through getPagingData. Any exception becomes LoadResult.Error
 * instead of propagating. Paging only moves forward, because prevKey is always null.
 */
package me.daldelia.telnovel.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import sources.ApiDataSource
import app.settings2.PreferencesDataSource

class ApiPagingSource(
    private val apiDataSource: ApiDataSource,
    private val preferencesDataSource: PreferencesDataSource,
    private val kind: Int,
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> =
        try {
            val page = params.key ?: 0

            val response = getPagingData(page)

            LoadResult.Page(
                data = response,
                prevKey = null,
                nextKey = if (response.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

    suspend fun getPagingData(page: Int): List<Any> {

        return if (kind == CITIES_SOURCE) {
            val userId = preferencesDataSource.getLegacyUserId()
            val metadataProvider = apiDataSource.metadataProvider
            val versionCode = metadataProvider.getVersionCode()
            val language = metadataProvider.getLanguage()
            // The page number becomes an offset. For page 2, this requests offset 50 with limit
            // 25.
            apiDataSource.api.getCities(userId, page * PAGE_SIZE, PAGE_SIZE, apiDataSource.platform, apiDataSource.deviceId, apiDataSource.accessToken, versionCode, language).data
        } else {
            val userId = preferencesDataSource.getLegacyUserId()
            // If no cityId has been stored, -1 is sent.
            val cityId = preferencesDataSource.preferences.getInt("cityId", -1)
            val metadataProvider = apiDataSource.metadataProvider
            val versionCode = metadataProvider.getVersionCode()
            val language = metadataProvider.getLanguage()
            apiDataSource.api.getVenues(userId, cityId, page * PAGE_SIZE, PAGE_SIZE, apiDataSource.platform, apiDataSource.deviceId, apiDataSource.accessToken, versionCode, language).data
        }
    }

    private companion object {
        // kind of the cities source; any other kind loads venues
        const val CITIES_SOURCE = 0
        const val PAGE_SIZE = 25
    }
}
