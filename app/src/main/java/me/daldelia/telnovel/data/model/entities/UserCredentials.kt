package me.daldelia.telnovel.data.model.entities

/**
 * The body of the email and password sign-in.
 */
data class UserCredentials(
        val email: String,
        val password: String
)
