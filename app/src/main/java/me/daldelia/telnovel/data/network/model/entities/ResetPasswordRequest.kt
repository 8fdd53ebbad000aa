/*
 * Wraps one email string in an immutable data class.
 */
package me.daldelia.telnovel.data.network.model.entities

data class ResetPasswordRequest(val email: String)
