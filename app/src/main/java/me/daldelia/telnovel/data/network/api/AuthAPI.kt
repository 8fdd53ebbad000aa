/*
 * Retrofit declarations for the authentication endpoints: password sign-in, Facebook sign-in,
 * password-reset requests and token refresh. The three suspend calls return a Response, so callers
 * read the HTTP status and body themselves instead of getting an exception on non-2xx codes. All
 * but the refresh call add the same platform, version and lang query parameters.
 */
package me.daldelia.telnovel.data.network.api

import me.daldelia.telnovel.data.model.entities.FacebookCredentials
import me.daldelia.telnovel.data.model.entities.UserCredentials
import me.daldelia.telnovel.data.model.responses.ResetPasswordResponse
import me.daldelia.telnovel.data.model.responses.SignInResponse
import me.daldelia.telnovel.data.network.model.entities.RefreshTokenRequest
import me.daldelia.telnovel.data.network.model.entities.ResetPasswordRequest
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthAPI {
    @POST("v1/signin")
    suspend fun signIn(
            @Body userCredentials: UserCredentials,
            @Query("platform") platform: String,
            @Query("version") version: Int,
            @Query("lang") language: String
    ): Response<SignInResponse>

    @POST("v1/social-signin")
    suspend fun signInFacebook(
        @Body userCredentials: FacebookCredentials,
        @Query("platform") platform: String,
        @Query("version") version: Int,
        @Query("lang") language: String
    ): Response<SignInResponse>

    @POST("v1/reset-password-request")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest,
        @Query("platform") platform: String,
        @Query("version") version: Int,
        @Query("lang") language: String
    ): Response<ResetPasswordResponse>

    /**
     * Not suspending: it returns a Call that the caller must execute or enqueue itself, and it
     * sends only the request body, without platform, version or lang.
     */
    @POST("v1/refresh-token")
    fun refreshToken(
        @Body request: RefreshTokenRequest
    ): Call<SignInResponse>
}
