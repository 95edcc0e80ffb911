/*
 * Holds one or two combo variants and picks which one applies from the variant chosen in an
 * optional selector; stock checks look at both combos.
 */
package com.dranero.android.rewards.data.domain.model

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId

data class CombosVO(
    val first: ComboVO,
    val second: ComboVO? = null,
    var variantSelector: VariantSelectorProps? = null,
    val maxRedeemLimitBoxAfterUnitRemoved: Int? = null
) {

    /**
     * Returns second when its package id equals the selected variant; otherwise first. A null
     * selection still matches a second combo whose package id is null.
     */
    val comboVOByVariantSelected: ComboVO get() = variantSelector?.variants
        ?.filter { it.isSelected }
        ?.map { it.variant }?.toSet()?.firstOrNull()
        .let { selected ->
            second.takeIf {
                it?.pack?.itemPackageId == selected
            } ?: first
        }

    fun shouldChangeVariantToBox(): Boolean =
        variantSelector?.variants
            ?.filter { it.isSelected }
            ?.map { it.variant }?.toSet()?.firstOrNull()
            .let {
                // True when the selected variant is not a box, including when none is selected,
                // and the selector offers a box variant.
                it != ItemPackageId.BOX && variantSelector?.hasBoxVariant() == true
            }

    fun hasStock(): Boolean =
        listOf(first, second).any {
            it?.hasStock == true
        }

    fun hasBoxStock(): Boolean =
        listOf(first, second).any {
            it?.pack?.itemPackageId == ItemPackageId.BOX && it?.hasStock == true
        }
}
