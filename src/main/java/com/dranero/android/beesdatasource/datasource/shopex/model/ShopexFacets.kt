package com.dranero.android.beesdatasource.datasource.shopex.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The facets of a product list, one per filter; a facet the list does not offer stays null.
 */
@Parcelize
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
) : Parcelable

/**
 * The facets chosen, as the filters of a product-list request: the values of a facet joined by ";",
 * a yes/no facet as its option; a facet with nothing chosen stays null.
 */
fun ShopexFacets.toFilters(): ShopexFilters {
    fun ShopexFacetItem?.joined() = this?.options?.takeIf { it.isNotEmpty() }?.joinToString(";")
    return ShopexFilters(
        abvRange = abv.joined(),
        brandName = brands.joined(),
        containerName = containers.joined(),
        countriesOfOrigin = countriesOfOrigin.joined(),
        supplier = suppliers.joined(),
        productStyle = productStyle.joined(),
        productCategory = productCategory.joined(),
        hasPromotion = hasPromotion?.option,
        inStock = inStock?.option,
        regular = regular?.option,
        packageName = packageNames.joined(),
        fullContainerDescription = fullContainerDescriptions.joined(),
        vendorDisplayName = vendorDisplayName.joined()
    )
}
