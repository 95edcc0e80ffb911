/*
 * Wraps a list of variant options, checks whether a box package is among them, and re-marks the
 * selection by package id.
 */
package com.dranero.android.rewards.data.domain.model

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId

data class VariantSelectorProps(var variants: List<VariantOptionItemProps>) {

    fun hasBoxVariant(): Boolean = variants.find { it.variant == ItemPackageId.BOX } != null

    fun updateVariantOptionsItems(selectedItemPackageId: ItemPackageId) {
        // Swaps in a list of copies in which every non-matching option is deselected; an id
        // matching no option leaves none selected.
        variants = variants.map { it.copy(isSelected = it.variant == selectedItemPackageId) }
    }
}
