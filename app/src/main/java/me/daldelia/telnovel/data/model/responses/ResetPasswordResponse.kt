package me.daldelia.telnovel.data.model.responses

/**
 * Response from reset password request
 */
data class ResetPasswordResponse(
    val success: Boolean,
)
