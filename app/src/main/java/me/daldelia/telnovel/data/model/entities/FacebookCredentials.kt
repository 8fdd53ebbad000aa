/*
 * Wraps a single non-null facebookToken string; equality compares that value.
 */
package me.daldelia.telnovel.data.model.entities

data class FacebookCredentials(
    val facebookToken: String
)
