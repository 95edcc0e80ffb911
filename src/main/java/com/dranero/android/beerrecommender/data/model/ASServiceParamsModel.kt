package com.dranero.android.beerrecommender.data.model

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum

/** One request for a recommendation: the endpoint and every query parameter sent with it. */
data class ASServiceParamsModel(
    val url: String,
    val accountId: String,
    val useCase: ASUseCaseEnum,
    val storeId: String,
    val vendorIds: List<String>?,
    val vendorItemId: String?,
    val sortFilterParams: Map<String, String>?,
    val deliveryDate: String? = null,
    val filterProductByVendorId: Boolean? = null,
    val page: Int? = null,
    val pageSize: Int? = null
)

/** The cache key of a request: the same request gives the same key. */
fun ASServiceParamsModel.getKey(): String =
    listOf(url, accountId, useCase.name, storeId, vendorIds?.joinToString(","), vendorItemId, deliveryDate,
        filterProductByVendorId, page, pageSize).joinToString("|")
