/*
 * Wraps one Facebook access token string as a single value.
 */
package me.daldelia.telnovel.data.network.model.entities

data class FacebookCredentials(
        val facebookToken: String
)
