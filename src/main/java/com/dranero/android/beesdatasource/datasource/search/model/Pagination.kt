package com.dranero.android.beesdatasource.datasource.search.model

/**
 * One page of a paged result: its index, its size, and the totals.
 */
data class Pagination(
    val page: Int = 0,
    val size: Int = 0,
    val totalPages: Int = 0,
    val totalElements: Int = 0,
    val hasNext: Boolean = false
)
