/*
 * The filter facets a search response carries, as parsed JSON: one nullable facet per filter, each
 * holding a list of values or a single on/off flag.
 */
package com.dranero.android.beesdatasource.datasource.shopex.dto

/**
 * A facet absent from the response stays null, and ShopexFacetsMapper keeps it null in the domain
 * model.
 */
data class ShopexFacetsDTO(
    val brands: ShopexFacetItemDTO? = null,
    val containers: ShopexFacetItemDTO? = null,
    val suppliers: ShopexFacetItemDTO? = null,
    val countriesOfOrigin: ShopexFacetItemDTO? = null,
    val abv: ShopexFacetItemDTO? = null,
    val productStyle: ShopexFacetItemDTO? = null,
    val productCategory: ShopexFacetItemDTO? = null,
    val hasPromotion: ShopexFacetItemDTO? = null,
    val inStock: ShopexFacetItemDTO? = null,
    val regular: ShopexFacetItemDTO? = null,
    val packageNames: ShopexFacetItemDTO? = null,
    val fullContainerDescriptions: ShopexFacetItemDTO? = null,
    val vendorDisplayName: ShopexFacetItemDTO? = null
)

/** A filter's values ([options]) or, for an on/off filter, whether it applies ([option]). */
data class ShopexFacetItemDTO(
    val options: List<String>? = null,
    val option: Boolean? = null
)
