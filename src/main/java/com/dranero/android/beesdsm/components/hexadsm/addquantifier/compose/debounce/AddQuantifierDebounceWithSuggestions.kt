/*
 * Renders a top-aligned column that stacks an optional message, a debounced tap quantifier
 * stretched to the screen width, a row of suggestion buttons and a full-width primary button. The
 * caller's AddQuantifierActions are split up: the four value callbacks are repacked into
 * TapQuantifierActions for the quantifier, while the whole actions object goes to the suggestion
 * row and the button. The button reports the quantity stored in props.tapQuantifierProps, so the
 * count sent on click is the one from the props of the latest composition.
 */
package com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.debounce

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Suggestion
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.SuggestionButtonsRow
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.debounce.TapQuantifierDebounce

/**
 * Suggestion buttons are built from the separate suggestions parameter, not from
 * props.suggestions.
 */
@Composable
fun AddQuantifierDebounceWithSuggestions(
    modifier: Modifier = Modifier,
    props: AddQuantifierDebounceProps = AddQuantifierDebounceProps(),
    actions: AddQuantifierActions = AddQuantifierActions(),
    suggestions: List<Suggestion>,
    style: AddQuantifierStyle = AddQuantifierStyle(tapQuantifierStyle = TapQuantifierStyle(Size.MEDIUM)),
) {
    // The test tag lets UI tests find this whole composite by the name
    // AddQuantifier_WithSuggestions.
    Column(
        modifier = modifier.testTag("AddQuantifier_WithSuggestions"),
        verticalArrangement = Arrangement.Top
    ) {

        // The message renders only when props.message is non-null and its own shouldShowMessage
        // check returns true.
        props.message?.let {
            if (it.shouldShowMessage()) {
                SetMessage(props.message, Modifier)
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The callbacks are passed by position, so their order must match the
            // TapQuantifierActions constructor: up, down, typed, then changed.
            TapQuantifierDebounce(
                props = props.tapQuantifierProps,
                actions = TapQuantifierActions(
                    actions.onValueUp,
                    actions.onValueDown,
                    actions.onValueTyped,
                    actions.onValueChanged
                ),
                // Quantifier width is bound to the screen width
                style = style.tapQuantifierStyle.copy(
                    width = Dp(LocalConfiguration.current.screenWidthDp.toFloat())
                )
            )
        }

        SuggestionButtonsRow(suggestions, actions = actions)
        // A resource id wins over the literal text, so the default "Add" shows only when
        // buttonTextRes is null.
        val buttonText = props.buttonTextRes?.let {
            stringResource(it)
        } ?: props.buttonText
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Size is fully qualified because the imported Size belongs to the tap quantifier, not
            // to the button.
            Button(
                Parameters(
                    text = buttonText,
                    state = setSecondaryButtonState(props.buttonState),
                    size = com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size.LARGE,
                    variant = ButtonVariant.PRIMARY,
                    width = ButtonWidth.FULL_WIDTH,
                ),
                {
                    // The quantity is read when the click happens, taking the value from the props
                    // captured in this composition.
                    actions.onButtonClicked(props.tapQuantifierProps.quantity)
                },
                Modifier
                    .padding(top = dimensionResource(R.dimen.bz_space_4))
                    .testTag("AddQuantifier_Button"),
            )
        }
    }
}
