/*
 * Default debounced add-quantifier layout, used when no suggestions are shown: an optional
 * message, then a row with a tap quantifier and a full-width secondary button. The four value
 * callbacks of AddQuantifierActions are forwarded to the tap quantifier. The button reports the
 * current quantity through onButtonClicked after dismissing the keyboard and focus, and its look
 * follows props.buttonState.
 */
package com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.debounce

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.debounce.TapQuantifierDebounce

@Composable
@ExperimentalComposeUiApi
@Suppress("LongMethod", "LongParameterList")
internal fun AddQuantifierDebounceDefault(
    modifier: Modifier = Modifier,
    props: AddQuantifierDebounceProps = AddQuantifierDebounceProps(),
    actions: AddQuantifierActions = AddQuantifierActions(),
    style: AddQuantifierStyle = AddQuantifierStyle()
) {
    // The Column and the Row below are siblings, so modifier and the AddQuantifier_Default tag
    // apply only to the message column, not to the row.
    Column(
        modifier = modifier.testTag("AddQuantifier_Default"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Nothing is drawn when message is null; otherwise the message's own shouldShowMessage()
        // decides.
        props.message?.run {
            if (shouldShowMessage()) SetMessage(this, Modifier)
        }
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // TapQuantifierActions is built positionally, so the order up, down, typed, changed must
        // match its constructor.
        TapQuantifierDebounce(
            props = props.tapQuantifierProps,
            actions = TapQuantifierActions(
                actions.onValueUp,
                actions.onValueDown,
                actions.onValueTyped,
                actions.onValueChanged
            ),
            style = style.tapQuantifierStyle
        )
        // A non-null buttonTextRes wins, and buttonText is then ignored.
        val buttonText = props.buttonTextRes?.let { stringResource(id = it) } ?: props.buttonText
        val focusManager = LocalFocusManager.current
        // Both are read during composition so the click lambda can use them; the keyboard
        // controller may be null, hence the safe call.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Hiding the keyboard and force-clearing focus come before onButtonClicked, so any typed
        // field has lost focus when the quantity from this composition's props is reported.
        Button(
            parameters = Parameters(
                text = buttonText,
                variant = ButtonVariant.SECONDARY,
                size = style.buttonSize,
                width = ButtonWidth.FULL_WIDTH,
                state = setSecondaryButtonState(props.buttonState)
            ),
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.bz_space_2))
                .testTag("AddQuantifier_Button"),
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus(true)
                actions.onButtonClicked(props.tapQuantifierProps.quantity)
            }
        )
    }
}
