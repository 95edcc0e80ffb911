package com.dranero.android.beesdatasource.datasource.shopex.model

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
    val fullContainerDescription: String? = null,
    val vendorDisplayName: String? = null,
    /** The brands listed (a brand's product list), joined by ";". */
    val brandListIds: String? = null
) : Parcelable

/**
 * The chosen filters as facets (the reverse of [ShopexFacets.toFilters]): a filter's values, joined
 * by ";", become the facet's options, a yes/no filter its option; a filter with nothing chosen gives no facet.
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
        regular = regular.facet(),
        packageNames = packageName.facet(),
        fullContainerDescriptions = fullContainerDescription.facet(),
        vendorDisplayName = vendorDisplayName.facet()
    )
}
