package me.daldelia.telnovel.data.model.responses

/**
 * Error data from API responses
 */
data class Error(
    val code: Int,
    val message: String,
)
