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

import unnamed.Either
import unnamed.FilterOption
import unnamed.FilterOptionsInternal
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.dimensionResource
import com.dranero.android.shopexcommons.R

@Composable
fun LazyItemScope.RegularListItemContent(
    items: List<FilterOption>,
    index: Int,
    onOptionSelected: (FilterEnum, Int, Boolean) -> Unit,
    filterOptionsInternal: FilterOptionsInternal,
) {
    // The index must be within items, or this throws IndexOutOfBoundsException.
    val item = items[index]
    // The checkbox is identified by its list position, but changes report item.id. The two only
    // match when ids equal positions.
    DSMCheckbox(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.itemSpacing)),
        DSMCheckBoxState(Variant.DEFAULT, item.isChecked),
        DSMCheckBoxOption(index.toString(), item.label),
    ) { _, isChecked ->
        // Changes are only reported while the selection holds a filter.
        (filterOptionsInternal.state.selection as? Either.First)?.value?.let {
            // The reported id is item.id, not the index.
            onOptionSelected.invoke(it, item.id, isChecked)
        }
    }
}
