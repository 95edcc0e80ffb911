package com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig

import unnamed.s3b

/**
 * Every one of the eight list properties is nullable with no default, so each must be passed, even
 * if only as null.
 */
data class FilterOptions(
    @s3b("searchList")
    var searchList: FilterOptionsItems?,
    @s3b("catalogList")
    var catalogList: FilterOptionsItems?,
    @s3b("algoList")
    var algoList: FilterOptionsItems?,
    @s3b("discountList")
    var discountList: FilterOptionsItems?,
    @s3b("mixAndMatchDetails")
    var mixAndMatchDetails: FilterOptionsItems?,
    @s3b("freeGoodList")
    var freeGoodList: FilterOptionsItems?,
    @s3b("comboList")
    var comboList: FilterOptionsItems?,
    @s3b("mixAndMatchList")
    var mixAndMatchList: SortOptionsItems?,
)
