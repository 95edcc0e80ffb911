/*
 * Lays out an add quantifier as one vertical column: an optional message, a tap quantifier row, a
 * row of suggestion buttons and a full-width primary button. The caller's AddQuantifierActions are
 * split, so the four value callbacks go to the tap quantifier and the whole object goes to the
 * suggestion row and the main button. The quantity the main button reports is read from props, so
 * the current value lives with the caller, not in this composable.
 */
package com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose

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
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Suggestion
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size as ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier

/**
 * The suggestions list has no default and must be passed. The default style changes only the tap
 * quantifier, raising it to medium size.
 */
@Composable
fun AddQuantifierWithSuggestions(
    modifier: Modifier = Modifier,
    props: AddQuantifierProps = AddQuantifierProps(),
    actions: AddQuantifierActions = AddQuantifierActions(),
    suggestions: List<Suggestion>,
    style: AddQuantifierStyle = AddQuantifierStyle(tapQuantifierStyle = TapQuantifierStyle(Size.MEDIUM))
) {
    Column(modifier = modifier.testTag("AddQuantifier_WithSuggestions"), verticalArrangement = Arrangement.Top) {
        // A message is drawn only when it is non-null and its shouldShowMessage check passes.
        // Otherwise the column starts directly with the quantifier row.
        props.message?.let { message ->
            if (message.shouldShowMessage()) {
                SetMessage(message, Modifier)
            }
        }

        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            // Only the value-changing callbacks are copied across. The button-click callback stays
            // on the original actions.
            val quantifierActions = TapQuantifierActions(
                onValueUp = actions.onValueUp,
                onValueDown = actions.onValueDown,
                onValueTyped = actions.onValueTyped,
                onValueChanged = actions.onValueChanged
            )
            // The style's width is replaced by the current screen width in dp, whatever the passed
            // style held. For example, a 360dp-wide configuration gives a width of 360.dp.
            TapQuantifier(
                props = props.tapQuantifierProps,
                actions = quantifierActions,
                style = style.tapQuantifierStyle.copy(width = LocalConfiguration.current.screenWidthDp.dp)
            )
        }

        SuggestionButtonsRow(suggestions, actions)
        // A string resource id takes priority over plain text. When buttonTextRes is null,
        // buttonText is used as it is.
        val buttonLabel = props.buttonTextRes?.let { stringResource(it) } ?: props.buttonText
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            // The click sends the quantity held in props at recomposition time. A caller-supplied
            // test tag replaces the default "AddQuantifier_Button".
            Button(
                parameters = Parameters(
                    size = ButtonSize.LARGE,
                    state = setSecondaryButtonState(props.buttonState),
                    width = ButtonWidth.FULL_WIDTH,
                    variant = ButtonVariant.PRIMARY,
                    text = buttonLabel
                ),
                onClick = { actions.onButtonClicked(props.tapQuantifierProps.quantity) },
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.bz_space_4))
                    .testTag(props.testTagButton ?: "AddQuantifier_Button")
            )
        }
    }
}
