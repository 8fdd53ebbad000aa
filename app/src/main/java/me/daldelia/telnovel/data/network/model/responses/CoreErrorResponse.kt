/*
 * Holds an error code and message, plus optional localized text and Info.
 */
package me.daldelia.telnovel.data.network.model.responses

import me.daldelia.telnovel.data.network.model.entities.Info

data class CoreErrorResponse(
    val code: Int,
    val error: String,
    val localizedError: String? = null,
    val info: Info? = null
)
