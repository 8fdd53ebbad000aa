/*
 * Loads the signed-in user's profile, wrapped in a Response so the caller checks the status before
 * reading the body.
 */
package me.daldelia.telnovel.data.network.api

import me.daldelia.telnovel.data.model.entities.User
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UsersAPI {
    @GET("v1/me")
    suspend fun me(
        @Query("platform") platform: String,
        @Query("version") version: Int,
        @Query("lang") language: String
    ): Response<User>

}
