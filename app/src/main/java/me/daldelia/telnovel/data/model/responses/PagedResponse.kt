package me.daldelia.telnovel.data.model.responses

/**
 * Generic response class used for paged responses
 */
data class PagedResponse<T>(
    val totalCount: Int,
    val data: List<T>,
)
