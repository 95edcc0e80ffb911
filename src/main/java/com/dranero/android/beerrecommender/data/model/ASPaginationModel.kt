/*
 * Describes one page of a paged result and whether more follow.
 */
package com.dranero.android.beerrecommender.data.model

/**
 * hasNextPage is stored as given, not computed from page and totalPages.
 */
data class ASPaginationModel(
    val page: Int,
    val pageSize: Int,
    val totalElements: Int,
    val totalPages: Int,
    val hasNextPage: Boolean
)
