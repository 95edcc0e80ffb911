package com.dranero.android.browsedomain.shopex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Filters selected on a product list. A text value may hold several names joined by ";".
 */
@Parcelize
data class ShopexFilters(
    val abvRange: String? = null,
    val brandName: String? = null,
    val containerName: String? = null,
    val countriesOfOrigin: String? = null,
    val supplier: String? = null,
    val productStyle: String? = null,
    val productCategory: String? = null,
    val hasPromotion: Boolean? = null,
    val inStock: Boolean? = null,
    val regular: Boolean? = null,
    val packageName: String? = null,
    val fullContainerDescription: String? = null
) : Parcelable

/** Whether any filter is chosen (a value of a facet, or a yes/no facet set). */
fun ShopexFilters.hasFiltersSelected(): Boolean =
    listOf(abvRange, brandName, containerName, countriesOfOrigin, supplier, productStyle, productCategory, packageName,
        fullContainerDescription).any { !it.isNullOrEmpty() } || hasPromotion != null || inStock != null || regular != null

/**
 * The chosen filters as facets: a filter's values (joined by ";") become the facet's options, a yes/no
 * filter its option; a filter with nothing chosen gives no facet.
 */
fun ShopexFilters.toFacets(): ShopexFacets {
    fun String?.facet() = this?.takeIf { it.isNotEmpty() }?.let { ShopexFacetItem(options = it.split(";")) }
    fun Boolean?.facet() = this?.let { ShopexFacetItem(option = it) }
    return ShopexFacets(
        brands = brandName.facet(),
        containers = containerName.facet(),
        suppliers = supplier.facet(),
        countriesOfOrigin = countriesOfOrigin.facet(),
        abv = abvRange.facet(),
        productStyle = productStyle.facet(),
        productCategory = productCategory.facet(),
        hasPromotion = hasPromotion.facet(),
        inStock = inStock.facet(),
        isRegular = regular.facet(),
        packageNames = packageName.facet(),
        fullContainerDescriptions = fullContainerDescription.facet()
    )
}
