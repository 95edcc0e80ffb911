/*
 * Draws a quantity stepper as a row holding a minus button, a numeric text field and a plus
 * button. The component does not change the quantity itself: the buttons pass the current
 * props.quantity to the actions, and the caller is expected to send the new value back through
 * props. Two remembered states tie the parts together. fieldTextValue holds the field text and is
 * rewritten whenever props.quantity changes. isInputFocused gates the debounced onValueTyped
 * report and makes sure onValueChanged fires once, either on the Done action or when the field
 * loses focus.
 */
package com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.debounce

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.KeyboardVisibilityObserver
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * FlowPreview is opted into for the debounce operator used on the typed text.
 */
@OptIn(ExperimentalComposeUiApi::class, FlowPreview::class)
@SuppressLint("ResourceAsColor")
@Composable
fun TapQuantifierDebounce(
    modifier: Modifier = Modifier,
    props: TapQuantifierDebounceProps = TapQuantifierDebounceProps(),
    actions: TapQuantifierActions = TapQuantifierActions(),
    style: TapQuantifierStyle = TapQuantifierStyle()
) {
    // Seeded once from props.quantity. remember keeps this first value, so later quantity changes
    // reach the field only through the effect below.
    val fieldTextValue: MutableState<String> = remember { mutableStateOf(props.quantity.toString()) }
    val isInputFocused = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Falls back to Size.SMALL when the style gives no size. Every dimension and colour below is
    // then read from that size.
    val size = style.size ?: Size.SMALL
    // An explicit style width replaces the size's minimum width. It is applied as a minimum
    // through widthIn, so the row can still grow wider.
    val width = style.width ?: size.containerMinWidth
    val interactionSource = remember { MutableInteractionSource() }

    val containerBackgroundColor = colorResource(size.containerBackgroundColor)
    val containerShape = RoundedCornerShape(dimensionResource(size.containerCornerRadius))
    val containerSpacing = dimensionResource(size.containerSpacing)
    val containerBorderWidth = dimensionResource(size.containerBorderWidth)
    val containerBorderColor = colorResource(size.containerBorderColor)
    val textAreaFontSize = textSizeResource(size.textAreaFontSize)
    val textAreaFontLineHeight = textSizeResource(size.textAreaFontLineHeight)
    // The text colour follows inputEnabled, the same flag that enables the field, so a disabled
    // field also looks disabled.
    val textAreaTextColor = colorResource(
        if (props.inputEnabled) size.textAreaFontColorEnabled
        else size.textAreaFontColorDisabled
    )

    // Keyed on props.quantity, so the effect restarts on each new quantity and the flow first
    // emits the current value. For example, a caller that sets quantity to 5 after a plus tap
    // turns the field text into "5", even if the user had typed something else.
    LaunchedEffect(props.quantity) {
        snapshotFlow { props.quantity }
            .distinctUntilChanged()
            .collect {
                fieldTextValue.value = props.quantity.toString()
            }
    }

    // Reports the typed quantity once typing pauses, only while the field has focus.
    LaunchedEffect(fieldTextValue.value) {
        // The effect is keyed on the text, so each keystroke cancels the pending wait and starts
        // again. Only text that stays unchanged for typingDebounce gets past debounce. For
        // example, typing "1" then "2" quickly reports a single 12.
        snapshotFlow { fieldTextValue.value }
            .filterNotNull()
            .distinctUntilChanged()
            .debounce(props.typingDebounce)
            .collectLatest { textInput ->
                if (isInputFocused.value) {
                    // Text that does not parse as an integer, such as an empty field, is reported
                    // as 0 rather than skipped.
                    actions.onValueTyped.invoke(textInput.toIntOrNull() ?: 0)
                }
            }
    }

    // SpaceBetween pushes the two buttons to the edges with the field between them.
    // testTagsAsResourceId exposes the test tags below as resource ids for UI tests.
    Row(
        modifier = modifier
            .widthIn(min = width)
            .height(size.containerHeight)
            .border(
                width = containerBorderWidth,
                color = containerBorderColor,
                shape = containerShape
            )
            .background(
                color = containerBackgroundColor,
                shape = containerShape
            )
            .semantics { testTagsAsResourceId = true }
            .testTag("tapQuantifierWithDebounce"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dismissing the keyboard while the field is focused clears focus.
        KeyboardVisibilityObserver(
            onDismissKeyboard = {
                if (isInputFocused.value) {
                    // Clearing focus triggers the field's onFocusChanged handler, which commits
                    // the value and hides the keyboard, so this path commits the same way as
                    // tapping elsewhere.
                    focusManager.clearFocus()
                }
            }
        )
        // The minus button passes the current quantity, not a decremented one, to onValueDown. Its
        // padding leaves out the end side so the field sits flush against it.
        IconButton(
            modifier = Modifier
                .padding(
                    start = containerSpacing,
                    top = containerSpacing,
                    end = 0.dp,
                    bottom = containerSpacing
                )
                .testTag("TapQuantifier_MinusButton"),
            parameters = Parameters(
                variant = size.iconButtonVariant,
                size = size.iconButtonSize,
                elevation = Elevation.FLAT,
                icon = IconParameters(
                    size = size.iconSize,
                    name = size.minusButtonIcon
                ),
                primaryColorEnabled = R.color.bz_color_interface_surface_secondary,
                iconId = props.minusButtonId
            ),
            enabled = props::isMinusEnabled,
            onClick = { actions.onValueDown.invoke(props.quantity) }
        )
        // The keyboard is NumberPassword, which limits input to digits. The Done action commits
        // the parsed text, or props.quantity when the text is not a number, then clears focus.
        BasicTextField(
            modifier = Modifier
                .testTag("TapQuantifier_TextField")
                .width(size.textAreaMinWidth)
                .height(size.textAreaHeight)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused.not() && isInputFocused.value) {
                        // Reports the field text (props.quantity when it is blank), and only on a
                        // focused-to-unfocused transition. The check reads isInputFocused before
                        // it is overwritten below, so this does not fire while focus is still
                        // false.
                        actions.onValueChanged.invoke(fieldTextValue.value.toIntOrNull() ?: props.quantity)
                        // The safe call means a missing keyboard controller just skips hiding the
                        // keyboard.
                        keyboardController?.hide()
                    }
                    // The Done action sets this flag to false before it clears focus, so the
                    // unfocus that follows skips the report above. As a result Done reports only
                    // once.
                    isInputFocused.value = focusState.isFocused
                },
            value = props.inputText(fieldTextValue.value, isInputFocused.value),
            onValueChange = { textInput ->
                if (props.isInRange(textInput.toIntOrNull())) {
                    // Input is kept only when props.isInRange accepts the parsed value, which is
                    // null for non-numeric text. Rejected keystrokes leave the previous text in
                    // place, and that also stops the debounce effect from restarting.
                    fieldTextValue.value = textInput
                }
            },
            enabled = props.inputEnabled,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),

            keyboardActions = KeyboardActions(
                onDone = {
                    actions.onValueChanged.invoke(fieldTextValue.value.toIntOrNull() ?: props.quantity)
                    isInputFocused.value = false
                    focusManager.clearFocus()
                }
            ),
            textStyle = TextStyle(
                textAlign = TextAlign.Center,
                fontSize = textAreaFontSize,
                lineHeight = textAreaFontLineHeight,
                color = textAreaTextColor
            ),
            singleLine = true,
            interactionSource = interactionSource
        )
        // The plus button mirrors the minus button: padding only on the end side, and the current
        // quantity passed unchanged to onValueUp.
        IconButton(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = containerSpacing,
                    top = containerSpacing,
                    bottom = containerSpacing
                )
                .testTag("TapQuantifier_PlusButton"),
            parameters = Parameters(
                variant = size.iconButtonVariant,
                size = size.iconButtonSize,
                elevation = Elevation.FLAT,
                icon = IconParameters(
                    size = size.iconSize,
                    name = size.plusButtonIcon
                ),
                primaryColorEnabled = R.color.bz_color_interface_surface_secondary,
                iconId = props.plusButtonId
            ),
            enabled = props::isPlusEnabled,
            onClick = { actions.onValueUp.invoke(props.quantity) }
        )
    }
}

/**
 * Preview rendering TapQuantifier with default props and actions at the small size.
 */
@Preview
@Composable
private fun SmallSizePreview() {
    val tapQuantifierProps = TapQuantifierProps()
    val tapQuantifierActions = TapQuantifierActions()
    TapQuantifier(
        modifier = Modifier,
        props = tapQuantifierProps,
        actions = tapQuantifierActions,
        style = TapQuantifierStyle(size = Size.SMALL)
    )
}

/**
 * The same preview as above at the medium size, for comparing the two sizes side by side.
 */
@Preview
@Composable
private fun MediumSizePreview() {
    val tapQuantifierProps = TapQuantifierProps()
    val tapQuantifierActions = TapQuantifierActions()
    TapQuantifier(
        modifier = Modifier,
        props = tapQuantifierProps,
        actions = tapQuantifierActions,
        style = TapQuantifierStyle(size = Size.MEDIUM)
    )
}
