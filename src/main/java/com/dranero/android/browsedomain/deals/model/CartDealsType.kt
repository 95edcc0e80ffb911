/*
 * Maps a string deal type onto a cart deal kind, each kind tied to its CartProductType.
 */
package com.dranero.android.browsedomain.deals.model

enum class CartDealsType(val productType: CartProductType) {
    REGULAR(productType = CartProductType.REGULAR),
    COMBO_DISCOUNT(productType = CartProductType.COMBO_DISCOUNT),
    COMBO_FREE_GOOD(productType = CartProductType.COMBO_FREE_GOOD);

    companion object {
        /**
         * Any unmatched string falls back to REGULAR, so unknown types never throw.
         */
        fun fromType(type: String) = when(type) {
            "FIXED_COMBO_DISCOUNT", "FIXED_COMBO_DISCOUNT" -> COMBO_DISCOUNT
            "FIXED_COMBO_FREE_GOOD" -> COMBO_FREE_GOOD
            else -> REGULAR
        }
    }
}
