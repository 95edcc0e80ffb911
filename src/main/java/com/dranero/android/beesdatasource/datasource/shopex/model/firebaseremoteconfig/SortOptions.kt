/*
 * Holds the sort section of the config. It uses the same list keys as FilterOptions, and each key
 * maps to SortOptionsItems.
 */
package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so a key missing from the JSON leaves that property null even though
 * the constructor lists every parameter.
 */
data class SortOptions(
    @SerializedName("searchList")
    var searchList: SortOptionsItems?,
    @SerializedName("catalogList")
    var catalogList: SortOptionsItems?,
    @SerializedName("algoList")
    var algoList: SortOptionsItems?,
    @SerializedName("discountList")
    var discountList: SortOptionsItems?,
    @SerializedName("mixAndMatchDetails")
    var mixAndMatchDetails: SortOptionsItems?,
    @SerializedName("freeGoodList")
    var freeGoodList: SortOptionsItems?,
    @SerializedName("comboList")
    var comboList: SortOptionsItems?,
    @SerializedName("mixAndMatchList")
    var mixAndMatchList: SortOptionsItems?,
)
