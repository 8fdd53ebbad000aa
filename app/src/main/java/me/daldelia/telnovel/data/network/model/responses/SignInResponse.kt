/*
 * Wraps a success flag with a SignInData token pair, which is never null.
 */
package me.daldelia.telnovel.data.network.model.responses

data class SignInResponse(
        val success: Boolean,
        val data: SignInData
)
