/*
 * Pairs an access token with a refresh token, both non-null strings.
 */
package me.daldelia.telnovel.data.network.model.responses

data class SignInData(
        val accessToken: String,
        val refreshToken: String
)
