/*
 * Shows a label beside a toggle, with each taking half of the row's width. The label and the
 * toggle's on/off state both come from props. A click stores the opposite of props.isParEnabled in
 * local state that keys the toggle, then reports that value to toggleAction. The toggle only
 * changes how it looks when the caller passes back a new props.isParEnabled.
 */
package com.dranero.android.rio.presentation.component.compose.parlevel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleParameters
import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleState
import com.dranero.android.beesdsm.components.hexadsm.toggle.compose.Toggle
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.rio.R
import unnamed.ParLevelProps

/**
 * Component which displays the "Par Level" text and a toggle.
 * The text falls back to a string resource when the props do not provide one.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PARLevel(
    modifier: Modifier = Modifier,
    props: ParLevelProps,
    toggleAction: (Boolean) -> Unit,
) {
    // Starts false and is written only by the toggle's click handler, so the first click that sets
    // it to true recreates the toggle.
    var toggleChecked by remember {
        mutableStateOf(false)
    }

    Row(
        modifier = modifier
            .semantics {
                // Exposes the testTag values below as resource ids, so UI automation tools outside
                // Compose can find the text and toggle.
                testTagsAsResourceId = true
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .weight(.5f)
                .testTag("parLevelText"),
            text = props.parLevelText ?: stringResource(R.string.par_level_text),
            fontFamily = workSansFontFamily,
            fontSize = textSizeResource(com.dranero.android.beesdsm.R.dimen.size_font_16_px),
        )
        // Right half of the row, pinning the toggle to the bottom-end corner.
        Box(
            modifier = Modifier.weight(.5f),
            contentAlignment = Alignment.BottomEnd,
        ) {
            // Keyed on the local toggle state so the toggle is recreated whenever it is clicked
            key(toggleChecked) {
                Toggle(
                    Modifier.testTag("parLevelToggle"),
                    ToggleParameters(props.isParEnabled, ToggleState.DEFAULT),
                ) {
                    // Derived from props, not from the previous local value, so it is not flipped
                    // twice. For example, if isParEnabled is false, every click reports true until
                    // new props arrive.
                    toggleChecked = !props.isParEnabled
                    toggleAction(toggleChecked)
                }
            }
        }
    }
}
