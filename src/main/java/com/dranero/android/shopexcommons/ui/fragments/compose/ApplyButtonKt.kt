/*
 * Renders an apply button from a shared boolean state and a click callback, using a design-system
 * Button with a string label, a padding resource and a test tag.
 */
@file:JvmName("ApplyButtonKt")

package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import unnamed.R
import androidx.compose.runtime.MutableState

@Composable
fun ApplyButton(buttonState: MutableState<Boolean>, onClickApply: () -> Unit) {
    val text = stringResource(R.string.apply_button_label)
    // The button is only enabled while the state holds true
    val state = if (buttonState.value) State.DEFAULT else State.DISABLED
    // Reading buttonState.value during composition subscribes to it, so flipping the state
    // recomposes the button between DEFAULT and DISABLED; the tag lets UI tests find it.
    Button(
        Parameters(state = state, text = text),
        onClickApply,
        Modifier.padding(dimensionResource(R.dimen.apply_button_padding)).testTag("APPLY_BUTTON_TAG"),
    )
}
