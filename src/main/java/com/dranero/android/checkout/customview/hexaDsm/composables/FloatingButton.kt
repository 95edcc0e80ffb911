/*
 * Wraps the design-system Button in a primary, floating, full-width variant whose text, id, click
 * handler and state come from the caller. Callers can change only the modifier and state;
 * everything else is fixed here.
 */
package com.dranero.android.checkout.customview.hexaDsm.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Elevation
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button

@Suppress("LongParameterList")
@Composable
fun PrimaryFloatingButton(
    buttonText: String,
    buttonClickListener: () -> Unit,
    buttonId: Int,
    modifier: Modifier = Modifier,
    state: State = State.DEFAULT
) {
    // The numeric id is passed as its decimal string, so 42 becomes "42".
    val params =
        Parameters(
            variant = ButtonVariant.PRIMARY,
            elevation = Elevation.FLOATING,
            state = state,
            width = ButtonWidth.CONTAINED,
            text = buttonText,
            buttonId = buttonId.toString()
        )
    // The test tag is appended after the caller's modifier chain, and each click invokes the
    // supplied listener.
    Button(
        parameters = params,
        onClick = { buttonClickListener() },
        modifier = modifier.testTag("floatingButton")
    )
}
