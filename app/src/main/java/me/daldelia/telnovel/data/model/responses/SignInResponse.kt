package me.daldelia.telnovel.data.model.responses

import me.daldelia.telnovel.data.network.model.responses.SignInData

/**
 * Response from API sign in request
 *
 * [success] - True if the request was successful
 * [data] - SignInData
 */
data class SignInResponse(
    val success: Boolean,
    val data: SignInData,
)
