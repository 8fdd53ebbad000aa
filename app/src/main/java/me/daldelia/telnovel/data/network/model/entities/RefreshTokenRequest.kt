/*
 * Wraps a single refresh token string in an immutable data class.
 */
package me.daldelia.telnovel.data.network.model.entities

data class RefreshTokenRequest(
    val refreshToken: String
)
