/*
 * Defines the closed set of redeem cart actions, so a when over them needs no else branch; only
 * AddToCart carries both combo values and a quantity.
 */
package com.dranero.android.rewards.ui.redeem.compose

import com.dranero.android.rewards.data.domain.model.ComboVO
import com.dranero.android.rewards.data.domain.model.CombosVO

sealed interface RedeemCartAction {
    data class VariantChanged(val comboVO: ComboVO) : RedeemCartAction
    data class AddToCart(
        val comboVO: ComboVO,
        val quantity: Int,
        val combosVO: CombosVO
    ) : RedeemCartAction

    data class BoxConversion(val combosVO: CombosVO) : RedeemCartAction
}
