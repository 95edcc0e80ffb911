/*
 * A quantity stepper for Compose: a row holding a minus button, a centred numeric text field and a
 * plus button, all sized and coloured from a Size resource set. The buttons pass the current
 * quantity to the action callbacks, and the parent decides the new value. Typed digits go out
 * through onValueTyped. Losing focus or pressing Done commits through onValueChanged. The field's
 * text is rebuilt from props on each composition, together with locally remembered focus, typing,
 * selection and composition state. KeyboardVisibilityObserver watches layout passes for the soft
 * keyboard closing and clears focus, which then runs the commit path in onFocusChanged.
 */
package com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.extensions.toIntOrZero

/**
 * Calls onDismissKeyboard whenever a layout pass shows the soft keyboard has gone from open to
 * closed, by comparing the window's visible frame with the root view's height.
 */
@Composable
fun KeyboardVisibilityObserver(
    onDismissKeyboard: () -> Unit
) {
    val view = LocalView.current
    // Not remembered, but the listener lambda captures it, so inside that one listener it carries
    // the previous open/closed result from one layout pass to the next.
    var wasKeyboardOpened = false

    // Keyed on Unit, so the listeners are set up once when this enters composition and torn down
    // in onDispose when it leaves.
    DisposableEffect(Unit) {
        var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = ViewTreeObserver.OnGlobalLayoutListener{
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            // The keyboard counts as open when more than 15% of the root height is hidden.
            // Example: root 2000, visible bottom 1400 gives 600 > 300, so open; bottom 1950 gives
            // 50, so closed.
            val isKeyboardOpen = keypadHeight > screenHeight * 0.15
            // Fires only on the open-to-closed transition, not on every later layout pass while
            // the keyboard stays closed.
            if (!isKeyboardOpen && wasKeyboardOpened) {
                onDismissKeyboard.invoke()
            }
            wasKeyboardOpened = isKeyboardOpen
        }

        var attachStateListener: View.OnAttachStateChangeListener? = null
        // Unregister the layout listener once the view is detached (right away if it is not attached)
        if (!ViewCompat.isAttachedToWindow(view)){
            // The listener has not been registered yet, so nulling it means the add below is
            // skipped and nothing is observed for a view that is not attached.
            onGlobalLayoutListener?.let {
                view.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            }
            onGlobalLayoutListener = null
        }else{
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                override fun onViewAttachedToWindow(v: View) {}

                // On detach this listener removes itself and the layout listener, then nulls the
                // variable so that onDispose does not remove it a second time.
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    onGlobalLayoutListener?.let {
                        view.viewTreeObserver?.removeOnGlobalLayoutListener(it)
                    }
                    onGlobalLayoutListener = null
                }
            }.also { attachStateListener = it })
        }

        // Reached with a non-null listener only when the view was attached.
        onGlobalLayoutListener?.let {
            view.viewTreeObserver.addOnGlobalLayoutListener(it)
        }

        onDispose {
            attachStateListener?.let { view.removeOnAttachStateChangeListener(it) }
            onGlobalLayoutListener?.let {
                view.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
        }
    }
}

@Preview
@Composable
private fun MediumSizePreview() {
    var quantity by remember { mutableStateOf(0) }

    val actions = TapQuantifierActions(
        onValueUp = { quantity++ },
        onValueDown = { quantity-- },
        onValueTyped = { quantity = it.toString().take(4).toIntOrZero() },
        onValueChanged = { quantity = if (it <= 5_555) quantity else 5_555 }
    )
    val props = TapQuantifierProps(quantity, true)

    val style = TapQuantifierStyle(
        size = Size.MEDIUM
    )

    TapQuantifier(
        modifier = Modifier, props = props, actions = actions, style = style
    )
}

@Preview
@Composable
private fun SmallSizePreview() {
    // Uses every default, so the buttons and field have no callbacks wired to preview state.
    TapQuantifier(
        modifier = Modifier,
        props = TapQuantifierProps(),
        actions = TapQuantifierActions(),
        style = TapQuantifierStyle(
            size = Size.SMALL
        )
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("ResourceAsColor")
@Composable
fun TapQuantifier(
    modifier: Modifier = Modifier,
    props: TapQuantifierProps = TapQuantifierProps(),
    actions: TapQuantifierActions = TapQuantifierActions(),
    style: TapQuantifierStyle = TapQuantifierStyle(),
) {
    // Style values win over Size defaults, and a null size falls back to SMALL; an explicit
    // style.width replaces the size's minimum container width.
    val size = style.size ?: Size.SMALL
    val containerMinWidth = style.width ?: size.containerMinWidth
    val containerBackgroundColor = colorResource(id = size.containerBackgroundColor)
    val containerCornerRadius = dimensionResource(id = size.containerCornerRadius)
    val containerSpacing = dimensionResource(id = size.containerSpacing)
    val containerBorderWidth = dimensionResource(id = size.containerBorderWidth)
    val containerBorderColor = colorResource(id = size.containerBorderColor)
    val textFontSize = textSizeResource(size.textAreaFontSize)
    val textLineHeight = textSizeResource(size.textAreaFontLineHeight)

    val containerShape = RoundedCornerShape(containerCornerRadius)

    // The text colour follows props.inputEnabled, which also sets the field's enabled flag below.
    val textColor = colorResource(
        id = if (props.inputEnabled) {
            size.textAreaFontColorEnabled
        } else {
            size.textAreaFontColorDisabled
        }
    )

    //START State
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Tracks whether the field holds focus, so that the keyboard observer and the blur commit act
    // only when the field was actually focused.
    val isInputFocused = remember { mutableStateOf(false) }
    // Becomes true after an accepted edit with non-blank text and is reset on every focus change;
    // it is passed to inputTextField to shape the shown text.
    val isInputTyping = remember { mutableStateOf(false) }
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    // Selection and composition are kept here because the field value is rebuilt from props each
    // time; without them the cursor and the keyboard's composing region would be lost on
    // recomposition.
    val selection: MutableState<TextRange?> = remember { mutableStateOf(null)}
    val composition: MutableState<TextRange?> = remember { mutableStateOf(null)}
    //END

    val containerModifier = modifier
        .widthIn(min = containerMinWidth)
        .height(size.containerHeight)
        .border(containerBorderWidth, containerBorderColor, containerShape)
        .background(containerBackgroundColor, containerShape)
        .testTag("tapQuantifierWithoutDebounce")
        .semantics {
            testTagsAsResourceId = true
        }

    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only clears focus; the commit and keyboard hiding then happen in the field's
        // onFocusChanged, because isInputFocused is still true at that moment.
        KeyboardVisibilityObserver{
            if (isInputFocused.value){
                focusManager.clearFocus()
            }
        }

        // The enabled state comes from the props::isMinusEnabled function reference, and a click
        // reports the current quantity to onValueDown rather than changing it here.
        IconButton(
            Modifier
                .padding(
                    start = containerSpacing,
                    top = containerSpacing,
                    end = 0.dp,
                    bottom = containerSpacing
                )
                .testTag("TapQuantifier_MinusButton"),
            Parameters(
                size.iconButtonVariant,
                size.iconButtonSize,
                Elevation.FLAT,
                com.dranero.android.beesdsm.components.hexadsm.icon.Parameters(
                    size.iconSize,
                    size.minusButtonIcon
                ),
                primaryColorEnabled = R.color.bz_color_interface_surface_secondary,
                iconId = R.id.hexa_dsm_minus_icon
            ),
            props::isMinusEnabled,
            onClick = {
                actions.onValueDown(props.quantity)
            }
        )
        BasicTextField(
            value = props.inputTextField(
                isInputFocused.value,
                isInputTyping.value,
                selection.value,
                composition.value
            ),
            onValueChange = {
                if (TextUtils.isDigitsOnly(it.text) && props.hasValueChanged(it.text) && isInputFocused.value){
                    actions.onValueTyped(it.text.toIntOrZero())
                    isInputTyping.value = it.text.isNotBlank()
                }
                selection.value = it.selection
                composition.value = it.composition
            },
            modifier = Modifier
                .testTag("TapQuantifier_TextField")
                .width(size.textAreaMinWidth)
                .height(size.textAreaHeight)
                .onFocusChanged {
                    // Commits only on a focused-to-unfocused transition, so focus callbacks that
                    // arrive while the field was never focused do not call onValueChanged.
                    if (!it.isFocused && isInputFocused.value){
                        actions.onValueChanged(props.quantity)
                        keyboardController?.hide()
                    }
                    isInputFocused.value = it.isFocused
                    isInputTyping.value = false
                },
            enabled = props.inputEnabled,
            textStyle = TextStyle(
                color = textColor,
                fontSize = textFontSize,
                lineHeight = textLineHeight,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false, keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                actions.onValueChanged(props.quantity)
                isInputFocused.value = false
                isInputTyping.value = false
                focusManager.clearFocus()
            }),
            singleLine = true,
            interactionSource = interactionSource
        )

        // Mirrors the minus button with end-side padding, props::isPlusEnabled and onValueUp with
        // the current quantity.
        IconButton(
            Modifier
                .padding(
                    start = 0.dp,
                    top = containerSpacing,
                    end = containerSpacing,
                    bottom = containerSpacing
                )
                .testTag("TapQuantifier_PlusButton"),
            Parameters(
                size.iconButtonVariant,
                size.iconButtonSize,
                Elevation.FLAT,
                com.dranero.android.beesdsm.components.hexadsm.icon.Parameters(
                    size.iconSize,
                    size.plusButtonIcon
                ),
                primaryColorEnabled = R.color.bz_color_interface_surface_secondary,
                iconId = R.id.hexa_dsm_plus_icon
            ),
            props::isPlusEnabled,
            onClick = {
                actions.onValueUp(props.quantity)
            }
        )

    }
}
