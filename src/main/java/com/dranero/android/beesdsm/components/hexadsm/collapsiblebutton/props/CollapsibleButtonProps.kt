package com.dranero.android.beesdsm.components.hexadsm.collapsiblebutton.props

import androidx.annotation.StringRes

/**
 * What a collapsible add button offers: the quantity to start from ([quantity], else the
 * [suggestedQuantity]), its limits ([minQuantity], [maxQuantity]; no upper limit when 0 or less),
 * whether it takes taps ([disableActions]), what the cart holds ([addedToCart], [cartQuantity])
 * and its labels ([addedText], [maxAddedText] once the cart holds the maximum,
 * [suggestedQuantityText]).
 */
data class CollapsibleButtonProps(
    val disableActions: Boolean = false,
    val quantity: Int = 0,
    val maxQuantity: Int = 0,
    val minQuantity: Int = 0,
    val addedToCart: Boolean = false,
    val cartQuantity: Int = 0,
    val suggestedQuantity: Int = 0,
    @StringRes val addedText: Int,
    @StringRes val maxAddedText: Int,
    @StringRes val suggestedQuantityText: Int,
) {
    /** [value] within the limits: at least [minQuantity] (and 1), at most [maxQuantity] when set. */
    fun coerce(value: Int): Int {
        val atLeast = value.coerceAtLeast(maxOf(minQuantity, 1))
        return if (maxQuantity > 0) atLeast.coerceAtMost(maxQuantity) else atLeast
    }

    /** The quantity the quantifier opens with: what the cart holds, else [quantity], else the suggestion. */
    fun startQuantity(isAdded: Boolean, cartQuantity: Int): Int = coerce(
        when {
            isAdded && cartQuantity > 0 -> cartQuantity
            quantity > 0 -> quantity
            else -> suggestedQuantity
        }
    )
}
