package com.dranero.android.beesdatasource.datasource.common

/** Where a paged deals list stands: the page shown, the page's size, how many pages and items there are. */
data class PaginationInfo(
    val currentPage: Int = 0,
    val pageSize: Int = 0,
    val totalPages: Int = 0,
    val totalElements: Int = 0
)
