/*
 * Follow counts and a privacy label, defaulting to zero and "visible to all".
 */
package me.daldelia.telnovel.data.model.entities

data class Social(
  val followingCount: Int = 0,
  val followersCount: Int = 0,
  val privacy : String = "visible to all"
)
