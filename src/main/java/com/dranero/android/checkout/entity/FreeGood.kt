package com.dranero.android.checkout.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A free-good offer of a priced cart: the items the shopper may take, up to [maxQuantity].
 */
@Parcelize
data class FreeGood(
    val hashcode: String = "",
    val dealId: String = "",
    val maxQuantity: Int? = null,
    val pricingReason: String = "",
    val freeGoodExpirationDate: String? = null,
    val freeGoodItems: List<FreeGoodItem> = listOf(),
    val type: String = ""
) : Parcelable {
    /** The items the shopper took (a quantity above zero). */
    val onlySelected: List<FreeGoodItem>
        get() = freeGoodItems.filter { it.quantity > 0 }

    companion object {
        /** The type of a free good that must be chosen before the order goes. */
        const val REQUIRED = "REQUIRED"
    }
}

@Parcelize
data class FreeGoodItem(
    val id: String = "",
    val sku: String = "",
    val vendorItemId: String = "",
    val image: String = "",
    val name: String = "",
    val containerDescription: String = "",
    var quantity: Int = 0
) : Parcelable
