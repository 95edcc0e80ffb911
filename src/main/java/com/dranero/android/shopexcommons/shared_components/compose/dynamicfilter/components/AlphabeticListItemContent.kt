/*
 * Renders one letter section of an alphabetically grouped filter list inside a lazy list item: a
 * header row with the letter and a divider, then one checkbox per option filed under that letter.
 * Checkbox changes go to onOptionSelected with the filter enum taken from the filter props and the
 * option's originalIndex. The caller therefore sees positions in the full option list, not
 * positions within the section.
 */
package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOption
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxState
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant
import com.dranero.android.beesdsm.components.hexadsm.checkbox.compose.DSMCheckbox
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum

import androidx.compose.ui.Alignment
import unnamed.OneOf
import unnamed.FilterOptionItem
import unnamed.FilterItemProps
import unnamed.FontWeightToken
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import com.dranero.android.shopexcommons.R

/** One alphabetic section: a letter header followed by the checkboxes filed under it. */
@Composable
fun LazyItemScope.AlphabeticListItemContent(
    items: List<Pair<Char, List<FilterOptionItem>>>,
    index: Int,
    onOptionSelected: (FilterEnum, Int, Boolean) -> Unit,
    filterOptionsInternal: FilterItemProps,
) {
    // index must be a valid position in items; each entry pairs a letter with its options, so
    // ('B', [Beer, Brandy]) yields a "B" header and two checkboxes.
    val pair = items[index]
    // The testTag values "Section" and "Section Text" give UI tests a handle on the header and its
    // letter.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.itemSpacing))
            .testTag("Section"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = pair.first.toString(),
            modifier = Modifier.testTag("Section Text"),
            fontSize = textSizeResource(R.dimen.sectionTextSize),
            fontFamily = workSansFontFamily,
            fontWeight = FontWeight(integerResource(FontWeightToken.sectionFontWeight)),
            color = colorResource(R.color.sectionTextColor),
        )
        // Keeps a gap of itemSpacing between the letter and the divider that follows it in the
        // same row.
        Spacer(Modifier.padding(start = dimensionResource(R.dimen.itemSpacing)))
        Divider()
    }
    // Each checkbox id is option.originalIndex rather than the option's place in the section, so
    // ids stay tied to the full list and match what the callback reports.
    pair.second.forEach { option ->
        DSMCheckbox(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.itemSpacing)),
            DSMCheckBoxState(Variant.DEFAULT, option.isSelected),
            DSMCheckBoxOption(option.originalIndex.toString(), option.optionName),
        ) { _, isChecked ->
            // Changes are only reported while the selection holds a filter.
            (filterOptionsInternal.filter.filterType() as? OneOf.First)?.value?.let { selection ->
                onOptionSelected.invoke(selection, option.originalIndex, isChecked)
            }
        }
    }
}
