/*
 * Passes paged city and venue lookups straight through to ApiDataSource, returning each raw
 * Retrofit Response inside an Observable.
 */
package me.daldelia.telnovel.data.repository

import io.reactivex.Observable
import me.daldelia.telnovel.data.datasource.ApiDataSource
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.data.model.responses.PagedResponse
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PickerRepo @Inject constructor(private val apiDataSource: ApiDataSource) {

    /**
     * No scheduler or error mapping is applied here, so subscribers choose threads and check
     * isSuccessful themselves.
     */
    fun getCities(id: Int, offset: Int, limit: Int): Observable<Response<PagedResponse<City>>> = apiDataSource.getCities(id, offset, limit)

    fun getVenues(userId: Int, cityId: Int, offset: Int, limit: Int): Observable<Response<PagedResponse<Venue>>> = apiDataSource.getVenues(userId, cityId, offset, limit)

}
