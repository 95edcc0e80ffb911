package com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Page sizes of the deal lists.
 */
data class DealPagination(
    @SerializedName("comboPageSize") var comboPageSize: Int = 50,
    @SerializedName("discountPageSize") var discountPageSize: Int = 50,
    @SerializedName("freeGoodPageSize") var freeGoodPageSize: Int = 50
)
