/*
 * Entry point of the debounced add-quantifier. It chooses between a layout with suggestions and
 * the default layout. It also holds two helpers those layouts share: SetMessage draws a props
 * message as a small left-aligned paragraph, and setSecondaryButtonState turns the quantifier
 * state into the state of the secondary button.
 */
package com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.debounce

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Message
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Type
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State as AddQuantifierState
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Alignment
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Weight
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose.Paragraph

@Composable
@ExperimentalComposeUiApi
fun AddQuantifierDebounce(
    modifier: Modifier = Modifier,
    props: AddQuantifierDebounceProps = AddQuantifierDebounceProps(),
    actions: AddQuantifierActions = AddQuantifierActions(),
    style: AddQuantifierStyle = AddQuantifierStyle()
) {
    // run makes props the receiver, so shouldShowSuggestions() and suggestions are read from
    // props, while the whole props object is still handed unchanged to either layout.
    props.run {
        if (shouldShowSuggestions()) {
            AddQuantifierDebounceWithSuggestions(
                modifier = modifier,
                props = props,
                actions = actions,
                suggestions = suggestions,
                style = style
            )
        } else {
            // The default layout takes no suggestions argument.
            AddQuantifierDebounceDefault(
                modifier = modifier,
                props = props,
                actions = actions,
                style = style
            )
        }
    }
}

@Composable
fun SetMessage(
    message: Message,
    modifier: Modifier
) {
    // Text comes from textProps converted with toText() when textProps is set, else from plain
    // text. Type.MESSAGE is drawn in the primary color and every other type in the error color.
    Paragraph(
        parameters = Parameters(
            text = message.textProps?.toText() ?: message.text,
            size = Size.SMALL,
            alignment = Alignment.LEFT,
            weight = Weight.NORMAL,
            color = if (message.type == Type.MESSAGE) Color.PRIMARY else Color.ERROR,
            false
        ),
        modifier = modifier
            .padding(bottom = dimensionResource(R.dimen.bz_space_4))
            .testTag("AddQuantifier_Message")
    )
}

/**
 * Two different State types meet here. A quantifier in DEFAULT gives a DISABLED button, SELECTED
 * stays SELECTED, and any other quantifier state gives the button's DEFAULT state.
 */
fun setSecondaryButtonState(state: AddQuantifierState): State {
    return when (state) {
        AddQuantifierState.DEFAULT -> State.DISABLED
        AddQuantifierState.SELECTED -> State.SELECTED
        else -> State.DEFAULT
    }
}
