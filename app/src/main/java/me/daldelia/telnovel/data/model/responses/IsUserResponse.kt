/*
 * Holds two required flags, isUser and isNightgraphUser, neither with a default.
 */
package me.daldelia.telnovel.data.model.responses

data class IsUserResponse(
    val isUser: Boolean,
    val isNightgraphUser: Boolean,
)
