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
