package com.dranero.android.browsedomain.categories

import com.google.gson.annotations.SerializedName

/**
 * Query of a category page request; null values are left out of the request.
 */
data class CategoryQuery(
    @SerializedName("accountId") val multiContractAccountId: String? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("page") val page: String? = null,
    @SerializedName("pageSize") val itemsPerPage: String? = null,
    @SerializedName("limit") val limit: String? = null,
    @SerializedName("loyaltyProgramToggle") val loyaltyProgramToggle: String? = null,
    @SerializedName("pricelessItems") val pricelessItems: String? = null
)
