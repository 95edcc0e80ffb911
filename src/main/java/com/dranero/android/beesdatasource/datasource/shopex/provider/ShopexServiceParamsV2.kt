package com.dranero.android.beesdatasource.datasource.shopex.provider

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters

/**
 * The V2 search's parameters.
 *
 * @property announcementVirtualAssortments whether the categories announced to the store are searched too.
 * @property priceless whether products without a price are answered ("true"/"false").
 * @property inventoryDate the date stock is counted for.
 */
data class ShopexServiceParamsV2(
    val account: String,
    val store: String?,
    val categoryId: String?,
    val page: Int,
    val pageSize: Int,
    val query: String?,
    val sortBy: ShopexSortBy,
    val filters: ShopexFilters?,
    val includeNarcotic: String?,
    val announcementVirtualAssortments: Boolean,
    val priceless: String,
    val inventoryDate: String
) : ShopexServiceParams {

    override fun toMap(): Map<String, String> = listOfNotNull(
        "accountId" to account,
        store?.let { "storeId" to it },
        categoryId?.let { "categoryId" to it },
        "page" to page.toString(),
        "pageSize" to pageSize.toString(),
        query?.let { "query" to it },
        includeNarcotic?.let { "includeNarcotic" to it },
        "announcementVirtualAssortments" to announcementVirtualAssortments.toString(),
        "priceless" to priceless,
        "inventoryDate" to inventoryDate
    ).toMap() + sortBy.toParams() + filters.toParams()
}

/**
 * The V2 search-by-brand's parameters, the same as [ShopexServiceParamsV2]'s.
 */
data class ShopexServiceByBrandParamsV2(
    val account: String,
    val store: String?,
    val categoryId: String?,
    val includeNarcotic: String?,
    val pageSize: Int,
    val sortBy: ShopexSortBy,
    val query: String?,
    val filters: ShopexFilters?,
    val page: Int,
    val announcementVirtualAssortments: Boolean,
    val priceless: String,
    val inventoryDate: String
) : ShopexServiceParams {

    override fun toMap(): Map<String, String> = ShopexServiceParamsV2(
        account, store, categoryId, page, pageSize, query, sortBy, filters, includeNarcotic,
        announcementVirtualAssortments, priceless, inventoryDate
    ).toMap()
}
