/*
 * Immutable data holder for what a compact product card shows and the quantity limits it works
 * with.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact

import androidx.annotation.StringRes
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.compact.OutOfStockCompactProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps

data class ProductCardCompactProps(
    val productTitle: String? = null,
    val productPrice: PriceComponentProps? = null,
    val discountCues: String? = null,
    val offerMessage: String? = null,
    val showAllOffersLink: Boolean? = null,
    val outOfStock: OutOfStockCompactProps? = null,
    val imageURL: String? = null,
    val thumbnailURL: String? = null,
    @StringRes val addedText: Int,
    @StringRes val maxAddedText: Int,
    @StringRes val suggestedQuantityText: Int,
    val isDisabled: Boolean = false,
    val quantity: Int = 0,
    val suggestedQuantity: Int = 0,
    val maxQuantity: Int,
    val minQuantity: Int,
    val cartQuantity: Int,
    val maxLines: Int = 2
)
