package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import unnamed.s3b

/**
 * The property names differ from their annotated keys "sort" and "filter".
 */
data class SortFilterOptions(
    @s3b("sort")
    var sortOptions: SortOptions? = null,
    @s3b("filter")
    var filterOptions: FilterOptions? = null,
)
