/*
 * Holds the filter section of the sort and filter remote config, which Gson reads from JSON whose
 * keys match the SerializedName strings. Each list key gets its own group of filter settings.
 */
package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds this object without running a Kotlin constructor, and
 * any key missing from the JSON leaves its property null. Unlike the other keys here,
 * mixAndMatchList is read as SortOptionsItems.
 */
data class FilterOptions(
    @SerializedName("searchList")
    var searchList: FilterOptionsItems?,
    @SerializedName("catalogList")
    var catalogList: FilterOptionsItems?,
    @SerializedName("algoList")
    var algoList: FilterOptionsItems?,
    @SerializedName("discountList")
    var discountList: FilterOptionsItems?,
    @SerializedName("mixAndMatchDetails")
    var mixAndMatchDetails: FilterOptionsItems?,
    @SerializedName("freeGoodList")
    var freeGoodList: FilterOptionsItems?,
    @SerializedName("comboList")
    var comboList: FilterOptionsItems?,
    @SerializedName("mixAndMatchList")
    var mixAndMatchList: SortOptionsItems?,
)
