/*
 * Shows the view-based DropdownButton in Compose through AndroidView, building the view from the
 * given parameters.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.DropdownButton
import com.dranero.android.beesdsm.components.hexadsm.dropdown.dropdownbutton.ParametersDropdownButton

@Composable
public fun DropdownButton(
    parameters: ParametersDropdownButton,
    modifier: Modifier = Modifier,
    update: DropdownButton.() -> Unit = NoOpUpdate
) {
    // The factory creates the view once from the Context. Each update then re-applies the
    // parameters before running the caller's block, so the caller's changes come last and are not
    // overwritten.
    AndroidView(
        factory = {
            DropdownButton(it, parameters)
        },
        modifier = modifier,
        update = {
            it.dropDownButtonInitialization(parameters)
            update.invoke(it)
        }
    )
}
