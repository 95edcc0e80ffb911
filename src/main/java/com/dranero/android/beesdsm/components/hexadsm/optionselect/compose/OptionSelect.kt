/*
 * Renders a set of option items through OptionSelectItem in two layouts. The first OptionSelect
 * places OptionSelectParameters items in a wrapping grid or a horizontal lazy carousel and reports
 * only the clicked index, leaving selection to the caller. The second stacks Parameters items in a
 * column, writes the new selection into each Item and its own state, and hands the whole list
 * back.
 */
package com.dranero.android.beesdsm.components.hexadsm.optionselect.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Corner
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Display
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Item
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionItem
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Parameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Type
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Variant
import com.google.accompanist.flowlayout.FlowRow

/**
 * Applied only to the carousel's LazyRow so tests can find that layout; the grid form carries no
 * tag.
 */
const val OPTION_SELECT_LAZY_ROW_TEST_TAG = "option-select-lazy-row"

/**
 * Unpacks an OptionItem into the separate enabled, selected and content arguments OptionSelectItem
 * takes, passing the shared parameters through unchanged.
 */
@Composable
private fun CreateOptionSelectItem(
    modifier: Modifier,
    parameters: OptionSelectParameters,
    option: OptionItem,
    onClick: () -> Unit,
) {
    OptionSelectItem(
        modifier,
        parameters,
        option.isEnabled,
        option.isSelected,
        onClick,
        option.content,
    )
}

@Composable
fun OptionSelect(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    parameters: OptionSelectParameters,
    onItemClicked: (index: Int) -> Unit,
) {
    val display = parameters.display
    // Only GRID and CAROUSEL produce output; any other display value renders nothing, so no item
    // can be clicked.
    when (display) {
        Display.GRID -> {
            FlowRow(modifier = modifier) {
                // Each click lambda is remembered per callback and index, so an item keeps the
                // same lambda across recompositions until either changes; it reports the position,
                // not the item.
                parameters.items.forEachIndexed { index, value ->
                    val onClick = remember(onItemClicked, index) { { onItemClicked(index) } }
                    CreateOptionSelectItem(itemModifier, parameters, value, onClick)
                }
            }
        }
        Display.CAROUSEL -> {
            LazyRow(
                modifier = modifier.testTag(OPTION_SELECT_LAZY_ROW_TEST_TAG),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_2)),
            ) {
                // Same remembered per-index click lambda as the grid, but items are composed
                // lazily as they scroll into view, with bz_space_2 between them.
                itemsIndexed(parameters.items) { index, value ->
                    val onClick = remember(onItemClicked, index) { { onItemClicked(index) } }
                    CreateOptionSelectItem(itemModifier, parameters, value, onClick)
                }
            }
        }
        else -> {
        }
    }
}

@Composable
fun Preview() {
    val modifier = Modifier.wrapContentSize()
    val itemModifier = Modifier.fillMaxWidth().padding(8.dp, 8.dp)
    // The fourth item is disabled and the click callback does nothing, so the preview shows layout
    // only.
    val parameters = OptionSelectParameters(listOf(
        OptionItem(isEnabled = true, content = { Text("Option 1") }),
        OptionItem(isEnabled = true, content = { Text("Option 2") }),
        OptionItem(isEnabled = true, content = { Text("Option 3") }),
        OptionItem(isEnabled = false, content = { Text("Option 4") }),
        OptionItem(isEnabled = true, content = { Text("Option 5") })), Variant.SINGLE_SELECTION, Type.DEFAULT, Corner.SMALL, false, true, Display.GRID)
    OptionSelect(modifier, itemModifier, parameters, { })
}

@Composable
fun OptionSelect(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    onItemClicked: (items: List<Item>) -> Unit,
) {
    // Rebuilt on every composition from each item's isSelected; the single-selection branch clears
    // these entries by position.
    val listSelected = mutableListOf<MutableState<Boolean>>()
    for (item in parameters.items) {
        listSelected.add(mutableStateOf(item.isSelected))
    }
    Column(modifier = modifier) {
        listSelected.forEachIndexed { index, isSelected ->
            val value = parameters.items[index]
            // remember has no keys, so it keeps the state object created at this position on the
            // first composition.
            val mutableChecked by remember { mutableStateOf(isSelected) }
            // Gaps go only between rows: with three items, indices 0 and 1 get bz_space_4 below
            // and index 2 gets 0.dp.
            val bottomPadding = if (index != parameters.items.size - 1) dimensionResource(id = R.dimen.bz_space_4) else 0.dp
            OptionSelectItem(Modifier.padding(bottom = bottomPadding), parameters, value.isEnabled, mutableChecked, { isChecked ->
                // Single selection clears every item before applying the new state
                if (parameters.variant == Variant.SINGLE_SELECTION) {
                    // Done after the writes below, this would also unset the item just chosen; in
                    // multiple selection the other items keep their state.
                    parameters.items.forEachIndexed { itemIndex, itemValue ->
                        itemValue.isSelected = false
                        listSelected[itemIndex].value = false
                    }
                }
                isSelected.value = isChecked
                value.isSelected = isChecked
                // The callback gets the same list it was given, already changed, not the clicked
                // index.
                onItemClicked(parameters.items)
            }, value.content)
        }
    }
}
