/*
 * Splits the config into its sort part and its filter part. Only the annotation strings "sort" and
 * "filter" have to match the JSON, not the property names.
 */
package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

data class SortFilterOptions(
    @SerializedName("sort")
    var sortOptions: SortOptions? = null,
    @SerializedName("filter")
    var filterOptions: FilterOptions? = null,
)
