/*
 * Renders a filter panel: a heading built from the filter title, then one checkbox per item across
 * all options, in list order. Each checkbox takes its checked value from the item it shows, and a
 * toggle goes back through checkItemAction with that item and the new checked value, so the caller
 * owns the state.
 */
package com.dranero.android.rewards.compose.components.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOption
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxState
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant
import com.dranero.android.beesdsm.components.hexadsm.checkbox.compose.DSMCheckbox
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.FilterOption

import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles

/**
 * The default checkItemAction ignores every toggle, so checkboxes report nothing unless the caller
 * supplies a handler.
 */
@Composable
fun FilterOptions(
    filterTitle: String,
    filterOptions: List<FilterOption>,
    checkItemAction: (FilterItem, Boolean) -> Unit = { _, _ -> },
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is lowercased before it goes into the filter_title format string, and then
        // only the first character of the whole formatted text is uppercased; for example, a title
        // "SIZE" placed at the start of the format yields "Size...".
        Text(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.filter_options_padding))
                .testTag("filter_options_title"),
            text = String.format(stringResource(R.string.filter_title), filterTitle.lowercase())
                .replaceFirstChar { firstChar ->
                    firstChar.uppercaseChar()
                },
            style = TextStyles.title()
        )
        // Options are flattened: every FilterItem of every FilterOption gets its own row, and an
        // option with no items adds nothing.
        filterOptions.forEachIndexed { index, item ->
            item.filterItems.forEach {
                Row {
                    // The checkbox state is rebuilt from it.isChecked on each recomposition, so
                    // what is shown follows the isChecked values in the list the caller passes
                    // next.
                    val checkboxState = DSMCheckBoxState(Variant.DEFAULT, it.isChecked)
                    val checkBoxOption = DSMCheckBoxOption(it.id, it.title)
                    DSMCheckbox(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.filter_options_padding)
                            ).testTag("filter_option_check_$index"),
                        state = checkboxState,
                        option = checkBoxOption,
                        onCheckedChangeListener = { _, newChecked ->
                            checkItemAction(it, newChecked)
                        }
                    )
                }
            }
        }
    }
}
