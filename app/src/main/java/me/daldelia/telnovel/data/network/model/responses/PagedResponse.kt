/*
 * Holds a list of items in data, alongside a separate totalCount integer.
 */
package me.daldelia.telnovel.data.network.model.responses

data class PagedResponse<T>(
    val totalCount: Int,
    val data: List<T>
)
