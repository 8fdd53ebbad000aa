/*
 * Carries only a success flag for a password reset.
 */
package me.daldelia.telnovel.data.network.model.responses

data class ResetPasswordResponse(
        val success: Boolean
)
