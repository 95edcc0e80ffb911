/*
 * Builds the V1 search's query-parameter map from its query, paging, category and promotion
 * settings, plus the shared sort and filter helpers.
 */
package com.dranero.android.beesdatasource.datasource.shopex.provider

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters

/**
 * The V1 search's query parameters.
 *
 * @property projection which promotions the answer carries (remote config's search projection).
 */
data class ShopexServiceParamsV1(
    val query: String? = null,
    val sortBy: ShopexSortBy = ShopexSortBy.DEFAULT,
    val page: Int = 0,
    val pageSize: Int = 50,
    val shopexFilters: ShopexFilters? = null,
    val category: String? = null,
    val projection: String? = null,
    val promotionVersion: String? = null
) : ShopexServiceParams {

    /**
     * page and pageSize are always sent (defaults 0 and 50), and the other settings only when set.
     * Because of +, a later map's value wins on a repeated name.
     */
    override fun toMap(): Map<String, String> = listOfNotNull(
        query?.let { "query" to it },
        "page" to page.toString(),
        "pageSize" to pageSize.toString(),
        category?.let { "category" to it },
        projection?.let { "projection" to it },
        promotionVersion?.let { "promotionVersion" to it }
    ).toMap() + sortBy.toParams() + shopexFilters.toParams()
}
