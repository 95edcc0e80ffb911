package com.dranero.android.beesdatasource.datasource.shopex.model

/**
 * The filters a product list can be narrowed by, each with its values; a screen edits its own copy.
 */
data class ShopexFacets(
    var brands: ShopexFacetItem? = null,
    var containers: ShopexFacetItem? = null,
    var suppliers: ShopexFacetItem? = null,
    var countriesOfOrigin: ShopexFacetItem? = null,
    var abv: ShopexFacetItem? = null,
    var productStyle: ShopexFacetItem? = null,
    var productCategory: ShopexFacetItem? = null,
    var hasPromotion: ShopexFacetItem? = null,
    var inStock: ShopexFacetItem? = null,
    var regular: ShopexFacetItem? = null,
    var packageNames: ShopexFacetItem? = null,
    var fullContainerDescriptions: ShopexFacetItem? = null,
    var vendorDisplayName: ShopexFacetItem? = null
)
