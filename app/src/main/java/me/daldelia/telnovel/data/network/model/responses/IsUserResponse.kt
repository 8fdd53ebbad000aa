package me.daldelia.telnovel.data.network.model.responses

/**
 * Carries two Boolean flags, isUser and isNightgraphUser, for one lookup.
 */
data class IsUserResponse(
    val isUser: Boolean,
    val isNightgraphUser: Boolean
)
