package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import unnamed.s3b

/**
 * Uses the same eight annotated keys as FilterOptions, and likewise has no defaults, so every
 * property must be passed.
 */
data class SortOptions(
    @s3b("searchList")
    var searchList: SortOptionsItems?,
    @s3b("catalogList")
    var catalogList: SortOptionsItems?,
    @s3b("algoList")
    var algoList: SortOptionsItems?,
    @s3b("discountList")
    var discountList: SortOptionsItems?,
    @s3b("mixAndMatchDetails")
    var mixAndMatchDetails: SortOptionsItems?,
    @s3b("freeGoodList")
    var freeGoodList: SortOptionsItems?,
    @s3b("comboList")
    var comboList: SortOptionsItems?,
    @s3b("mixAndMatchList")
    var mixAndMatchList: SortOptionsItems?,
)
