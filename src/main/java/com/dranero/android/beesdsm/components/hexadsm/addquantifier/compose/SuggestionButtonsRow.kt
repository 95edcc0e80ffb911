/*
 * Lays out one small secondary button for each suggestion in a row that scrolls sideways under the
 * quantifier. Each tap goes to the quantifier's change callback with that suggestion's quantity.
 * The row keeps no state of its own apart from its scroll position. The number it reports comes
 * straight from the Suggestion's quantity field, and nothing ties that number to the button's
 * label.
 */
package com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Suggestion
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button

/** The suggested quantities as a scrollable row of buttons; a tap sets that quantity. */
@Composable
fun SuggestionButtonsRow(suggestions: List<Suggestion>, actions: AddQuantifierActions) {
    // Padding comes before horizontalScroll, so the top gap stays fixed while the buttons scroll
    // under it; the test tag marks the whole row for UI tests.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.bz_space_4))
            .horizontalScroll(rememberScrollState())
            .testTag("AddQuantifier_Suggestions"),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_2)),
    ) {
        // An empty list still draws the padded, empty row. A tap calls onValueChanged, not
        // onValueUp or onValueTyped: for example, the button "+ 6 Un" reports 6.
        suggestions.forEach { suggestion ->
            Button(
                parameters = Parameters(text = suggestion.text, variant = ButtonVariant.SECONDARY, size = Size.SMALL),
                onClick = { actions.onValueChanged(suggestion.quantity) },
            )
        }
    }
}
