/*
 * Plain social counters holder; every field has a default.
 */
package me.daldelia.telnovel.data.network.model.entities

data class Social(
        val followingCount: Int = 0,
        val followersCount: Int = 0,
        val privacy: String = "visible to all"
)
