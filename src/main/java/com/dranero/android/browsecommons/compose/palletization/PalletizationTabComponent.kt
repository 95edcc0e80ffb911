/*
 * Draws a full-width row, 56dp tall, on the tab background colour, with the tab title at the start
 * and a toggle at the end, each inset by the same horizontal padding. The caller supplies the
 * toggle's checked flag and state and receives the toggle callback. A private function renders it
 * with all defaults.
 */
package com.dranero.android.browsecommons.compose.palletization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleParameters
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleState
import com.dranero.android.beesdsm.components.hexadsm.toggle.compose.Toggle
import unnamed.WorkSansTextStyles
import com.dranero.android.browsecommons.R

/**
 * A left-out modifier, toggleState or checked takes its default value.
 */
@Composable
fun PalletizationTabComponent(
    modifier: Modifier = Modifier,
    toggleState: ToggleState = ToggleState.DEFAULT,
    checked: Boolean = false,
    onToggle: (Boolean) -> Unit,
) {
    // SpaceBetween places the title at the start and the toggle at the end, and CenterVertically
    // centres both within the fixed height.
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp)
            .background(colorResource(R.color.tabBackground)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The resource id is stored rather than a resolved size, and each child resolves that same
        // id, so the two insets match.
        val horizontalPadding = R.dimen.horizontalPadding
        Text(
            stringResource(R.string.tabTitle),
            Modifier.padding(horizontal = dimensionResource(horizontalPadding)),
            style = WorkSansTextStyles.bodyMedium
        )
        // checked and toggleState are bundled into ToggleParameters, and onToggle is passed
        // through unchanged.
        Toggle(
            Modifier.padding(horizontal = dimensionResource(horizontalPadding)),
            ToggleParameters(checked, toggleState),
            onToggle
        )
    }
}

/**
 * Relies on every default, so the toggle appears unchecked with ToggleState.DEFAULT, and its
 * callback does nothing.
 */
@Composable
private fun preview() {
    PalletizationTabComponent(onToggle = { _: Boolean -> })
}
