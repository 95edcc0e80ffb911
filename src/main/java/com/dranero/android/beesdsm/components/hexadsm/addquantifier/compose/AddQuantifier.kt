/*
 * Renders an add-quantifier control made of a tap quantifier and an add button, switching to a
 * layout with suggestions when the props call for it. The public entry point only picks a layout
 * and forwards modifier, props, actions and style unchanged. Private sample composables build
 * fixed or state-backed configurations of it. A message helper draws the hint or error text, and a
 * mapping function turns an add-quantifier state into a secondary button state.
 */
package com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Message
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Suggestion
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Type
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State as ButtonState
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size as TapQuantifierSize
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Alignment
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Size as TypographySize
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Weight
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose.Paragraph

/**
 * Every parameter has a default, so a bare call renders the default layout built from default
 * props, no-op actions and default style.
 */
@Composable
fun AddQuantifier(
    modifier: Modifier = Modifier,
    props: AddQuantifierProps = AddQuantifierProps(),
    actions: AddQuantifierActions = AddQuantifierActions(),
    style: AddQuantifierStyle = AddQuantifierStyle()
) {
    // props.shouldShowSuggestions() alone decides the layout; the suggestions list is also passed
    // separately even though it is read from the same props.
    if (props.shouldShowSuggestions()) {
        // The call resolves to the overload that takes these named arguments, not the no-argument
        // sample declared further down.
        AddQuantifierWithSuggestions(
            modifier = modifier,
            props = props,
            actions = actions,
            suggestions = props.suggestions,
            style = style
        )
    } else {
        AddQuantifierDefault(
            modifier = modifier,
            props = props,
            actions = actions,
            style = style
        )
    }
}

/**
 * The lint suppression is needed because derivedStateOf below is not wrapped in remember.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun AddEnabledWithQuantity() {
    // remember keeps the quantity, starting at 3, across recompositions, and each action below
    // writes it, which triggers recomposition with new props.
    var quantity by remember { mutableStateOf(3) }
    // A new derived state is built on each recomposition, but it reads quantity, so the tap
    // quantifier props always reflect the latest value.
    val tapQuantifierProps by derivedStateOf {
        TapQuantifierProps(
            quantity = quantity
        )
    }
    // Up and down change the quantity by one with no bounds. On a button click with argument 12
    // the quantity becomes 10, while any argument of 10 or less leaves it unchanged.
    AddQuantifier(
        props = AddQuantifierProps(
            tapQuantifierProps = tapQuantifierProps,
            buttonState = State.ACTIVE,
            buttonText = "Add"
        ),
        actions = AddQuantifierActions(
            onValueUp = {
                quantity += 1
            },
            onValueDown = {
                quantity -= 1
            },
            onValueChanged = {
                quantity = it
            },
            onButtonClicked = {
                quantity = if (it <= 10) quantity else 10
            }
        )
    )
}

@Composable
private fun AddCheckedWithQuantity() {
    // No actions are passed, so the defaults are used and the shown quantity stays fixed at 3.
    AddQuantifier(
        props = AddQuantifierProps(
            tapQuantifierProps = TapQuantifierProps(
                quantity = 3
            ),
            buttonState = State.SELECTED,
            buttonText = "Add"
        )
    )
}

@Composable
private fun AddDisabledWithQuantity() {
    AddQuantifier(
        props = AddQuantifierProps(
            tapQuantifierProps = TapQuantifierProps(
                quantity = 3
            ),
            buttonState = State.DISABLED,
            buttonText = "Add"
        )
    )
}

/**
 * Without tapQuantifierProps, the tap quantifier falls back to its default props.
 */
@Composable
private fun AddEnabled() {
    AddQuantifier(
        props = AddQuantifierProps(
            buttonState = State.ACTIVE,
            buttonText = "Add"
        )
    )
}

@Composable
private fun AddQuantifierWithSuggestions() {
    // No button state or text is given; each suggestion pairs a label with the quantity it stands
    // for.
    AddQuantifier(
        props = AddQuantifierProps(
            message = Message(
                type = Type.MESSAGE,
                text = "Message",
            ),
            suggestions = listOf(
                Suggestion(text = "+ 6 Un", quantity = 6),
                Suggestion(text = "+ 9 Un", quantity = 9),
                Suggestion(text = "+ 12 Un", quantity = 12),
                Suggestion(text = "+ 15 Un", quantity = 15),
                Suggestion(text = "+ 18 Un", quantity = 18)
            )
        )
    )
}

@Composable
private fun AddMediumSizeEnabled() {
    // Both the button and the tap quantifier are set to medium size, so their sizes match.
    AddQuantifier(
        props = AddQuantifierProps(
            buttonState = State.ACTIVE,
            buttonText = "Add"
        ),
        style = AddQuantifierStyle(
            buttonSize = Size.MEDIUM,
            tapQuantifierStyle = TapQuantifierStyle(
                TapQuantifierSize.MEDIUM
            )
        )
    )
}

@Composable
fun SetMessage(message: Message, modifier: Modifier) {
    // textProps, when present, takes precedence over the plain text. Only Type.MESSAGE is drawn in
    // the primary color, and every other type is drawn in the error color.
    Paragraph(
        parameters = Parameters(
            text = message.textProps?.toText() ?: message.text,
            size = TypographySize.SMALL,
            alignment = Alignment.LEFT,
            weight = Weight.NORMAL,
            color = if (message.type == Type.MESSAGE) Color.PRIMARY else Color.ERROR,
            false
        ),
        modifier = modifier
            .padding(
                bottom = dimensionResource(id = R.dimen.bz_space_4)
            )
            .testTag("AddQuantifier_Message")
    )
}

/**
 * DEFAULT maps to a disabled button and SELECTED to a selected one. Every other state, including
 * ACTIVE and DISABLED, maps to the button's DEFAULT state.
 */
fun setSecondaryButtonState(state: State): ButtonState {
    return when (state) {
        State.DEFAULT -> ButtonState.DISABLED
        State.SELECTED -> ButtonState.SELECTED
        else -> ButtonState.DEFAULT
    }
}
