/*
 * Turns the search's sort and filter choices into string parameter maps, which the
 * request-parameter classes add to their own toMap.
 */
package com.dranero.android.beesdatasource.datasource.shopex.provider

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters

/**
 * The parameters of a product-list request, as the service reads them.
 */
interface ShopexServiceParams {
    fun toMap(): Map<String, String>
}

/** The chosen filters as parameters; filters not set are left out. */
internal fun ShopexFilters?.toParams(): Map<String, String> = this?.let {
    // listOfNotNull drops each pair whose filter is null, and yes/no filters go as "true" or
    // "false". For example, brandName "A;B" with inStock true gives brandName=A;B and
    // inStock=true, and a null filter object gives an empty map.
    listOfNotNull(
        abvRange?.let { "abvRange" to it },
        brandName?.let { "brandName" to it },
        containerName?.let { "containerName" to it },
        countriesOfOrigin?.let { "countriesOfOrigin" to it },
        supplier?.let { "supplier" to it },
        productStyle?.let { "productStyle" to it },
        productCategory?.let { "productCategory" to it },
        hasPromotion?.let { "hasPromotion" to it.toString() },
        inStock?.let { "inStock" to it.toString() },
        regular?.let { "regular" to it.toString() },
        packageName?.let { "packageName" to it },
        fullContainerDescription?.let { "fullContainerDescription" to it },
        brandListIds?.let { "brandListIds" to it }
    ).toMap()
}.orEmpty()

/**
 * DEFAULT adds no sort parameters; PRICE_DESC adds sortBy=price and sortDirection=DESC.
 */
internal fun ShopexSortBy.toParams(): Map<String, String> =
    listOfNotNull(field?.let { "sortBy" to it }, order?.let { "sortDirection" to it }).toMap()
