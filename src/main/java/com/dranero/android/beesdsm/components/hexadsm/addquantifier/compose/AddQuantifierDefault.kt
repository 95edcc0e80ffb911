/*
 * Renders an add control: an optional message column, then a row with a tap quantifier and a
 * full-width secondary button. Quantity edits go straight to the caller's callbacks. The button
 * reads the quantity from props, not from local state, so the caller must write each change back
 * into tapQuantifierProps for a click to report it.
 */
package com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose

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
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier

/**
 * The opt-in covers the software keyboard controller used in the click handler.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddQuantifierDefault(
    modifier: Modifier = Modifier,
    props: AddQuantifierProps = AddQuantifierProps(),
    actions: AddQuantifierActions = AddQuantifierActions(),
    style: AddQuantifierStyle = AddQuantifierStyle(),
) {
    // The caller's modifier and test tag apply only to this column. The row below is emitted after
    // it as a separate child of the caller's layout.
    Column(
        modifier = modifier
            .testTag("AddQuantifier_Default")
    ) {
        props.message?.let {
            // Comparing with true means a null result hides the message, just as false does.
            if (it.shouldShowMessage() == true) {
                SetMessage(
                    message = props.message,
                    modifier = Modifier
                )
            }
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The four value callbacks are passed through unchanged, and no quantity state is kept
        // here.
        TapQuantifier(
            props = props.tapQuantifierProps,
            style = style.tapQuantifierStyle,
            actions = TapQuantifierActions(
                onValueUp = actions.onValueUp,
                onValueTyped = actions.onValueTyped,
                onValueChanged = actions.onValueChanged,
                onValueDown = actions.onValueDown
            ),
        )
        // A resource id wins over the plain text. With buttonTextRes null, the default "Add" from
        // props is shown.
        val text = props.buttonTextRes?.let {
            stringResource(id = it)
        } ?: props.buttonText
        // Both locals are read during composition because the click lambda runs outside it.
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // On click, the keyboard is hidden and focus is force-cleared before onButtonClicked gets
        // the quantity currently in props.
        Button(
            parameters = Parameters(
                text = text,
                size = style.buttonSize,
                state = setSecondaryButtonState(props.buttonState),
                width = ButtonWidth.FULL_WIDTH,
                variant = ButtonVariant.SECONDARY,
                buttonId = props.buttonId?.toString(),
            ),
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus(true)
                actions.onButtonClicked.invoke(props.tapQuantifierProps.quantity)
            },
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.bz_space_2)
                ).testTag("AddQuantifier_Button")
        )
    }
}
