/*
 * Converts Shopex filter, facet and sort values between the browse domain types and the
 * data-source types that share their names. Filters map both ways, with every field copied by
 * name. Facets and facet items map only from domain to data. Sort order maps both ways by enum
 * constant name.
 */
package com.dranero.android.beerrecommender.ui.common

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem as DataShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets as DataShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters as DataShopexFilter
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy as DataShopexSortBy
import com.dranero.android.browsedomain.shopex.ShopexFacetItem
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy

fun ShopexFilters.toData(): DataShopexFilter {
    return DataShopexFilter(
        abvRange = abvRange,
        brandName = brandName,
        containerName = containerName,
        countriesOfOrigin = countriesOfOrigin,
        supplier = supplier,
        productStyle = productStyle,
        productCategory = productCategory,
        hasPromotion = hasPromotion,
        inStock = inStock,
        regular = regular,
        packageName = packageName,
        fullContainerDescription = fullContainerDescription
    )
}

fun DataShopexFilter.toDomain(): ShopexFilters {
    return ShopexFilters(
        abvRange = abvRange,
        brandName = brandName,
        containerName = containerName,
        countriesOfOrigin = countriesOfOrigin,
        supplier = supplier,
        productStyle = productStyle,
        productCategory = productCategory,
        hasPromotion = hasPromotion,
        inStock = inStock,
        regular = regular,
        packageName = packageName,
        fullContainerDescription = fullContainerDescription
    )
}

/**
 * Null facet groups stay null. The domain isRegular maps to regular.
 */
fun ShopexFacets.toData(): DataShopexFacets {
    // Each non-null facet group goes through its own toData conversion; otherwise the two classes
    // match field for field.
    return DataShopexFacets(
        brands = brands?.toData(),
        containers = containers?.toData(),
        suppliers = suppliers?.toData(),
        countriesOfOrigin = countriesOfOrigin?.toData(),
        abv = abv?.toData(),
        productStyle = productStyle?.toData(),
        productCategory = productCategory?.toData(),
        hasPromotion = hasPromotion?.toData(),
        inStock = inStock?.toData(),
        regular = isRegular?.toData(),
        packageNames =  packageNames?.toData(),
        fullContainerDescriptions = fullContainerDescriptions?.toData()
    )
}

fun DataShopexSortBy.toDomain(): ShopexSortBy {
    // Matching is by constant name, so a name missing from the domain enum makes valueOf throw
    // IllegalArgumentException.
    return ShopexSortBy.valueOf(this.name)
}

fun ShopexSortBy.toData(): DataShopexSortBy {
    // Same name-based mapping in the other direction, with the same exception if the data enum
    // lacks the constant.
    return DataShopexSortBy.valueOf(this.name)
}

fun ShopexFacetItem.toData(): DataShopexFacetItem {
    // The arguments are positional, so they rely on the data constructor taking options, option
    // and queryString in that order.
    return DataShopexFacetItem(this.options, this.option, this.queryString)
}
