/*
 * Pairs each switch with a position and an option string; the string lookup returns null when
 * nothing matches, while the position lookup throws.
 */
package com.dranero.android.shopexcommons.ui.fragments

enum class SwitchEnum(val position: Int, val firebaseOption: String) {
    PROMOTIONS(0, "hasPromotion"),
    IN_STOCK(1, "inStock"),
    IS_REGULAR(2, "regular");

    companion object {
        fun findByFirebaseOption(firebaseOption: String) = values().find { it.firebaseOption == firebaseOption }
        fun findByPosition(position: Int) = values().first { it.position == position }
    }
}
