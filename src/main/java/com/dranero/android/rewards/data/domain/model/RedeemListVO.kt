/*
 * Immutable value holder combining a CombosVO list with one footer.
 */
package com.dranero.android.rewards.data.domain.model

data class RedeemListVO(
    val combosList: List<CombosVO>,
    val footer: RedeemFooterComponentVO
)
