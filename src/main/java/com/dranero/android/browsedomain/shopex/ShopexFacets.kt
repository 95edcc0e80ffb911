package com.dranero.android.browsedomain.shopex

/**
 * The facets of a product list, one per filter; a facet the list does not offer stays null.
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
    var isRegular: ShopexFacetItem? = null,
    var packageNames: ShopexFacetItem? = null,
    var fullContainerDescriptions: ShopexFacetItem? = null
)
