/*
 * Renders one option of an ungrouped filter list as a full-width checkbox inside a lazy list item.
 * The checkbox id comes from the row index in items, but the callback reports item.originalIndex,
 * so a narrowed or reordered items list still reports positions in the full option list.
 */
package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOption
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxState
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant
import com.dranero.android.beesdsm.components.hexadsm.checkbox.compose.DSMCheckbox
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum

import unnamed.OneOf
import unnamed.FilterOptionItem
import unnamed.FilterItemProps
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.shopexcommons.R

@Composable
fun LazyItemScope.RegularListItemContent(
    items: List<FilterOptionItem>,
    index: Int,
    onOptionSelected: (FilterEnum, Int, Boolean) -> Unit,
    filterOptionsInternal: FilterItemProps,
) {
    // index must be a valid position in items, or this lookup throws.
    val item = items[index]
    DSMCheckbox(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.itemSpacing)),
        DSMCheckBoxState(Variant.DEFAULT, item.isSelected),
        DSMCheckBoxOption(index.toString(), item.optionName),
    ) { _, isChecked ->
        // Changes are only reported while the selection holds a filter.
        (filterOptionsInternal.filter.filterType() as? OneOf.First)?.value?.let {
            // For example, if items holds only [Wine] with originalIndex 4, row 0 reports 4 here
            // along with the new checked state.
            onOptionSelected.invoke(it, item.originalIndex, isChecked)
        }
    }
}
