/*
 * Draws one selectable option row in Compose and reports taps to the caller, who owns the
 * selection through a State<Boolean>. OptionSelectItem turns the enabled flag, the selection value
 * and its own isPressing flag into resource ids through the private helpers below, then draws the
 * shadow, border, background, selector image and trailing icon from those ids. Taps reach a
 * MutableInteractionSource, and a LaunchedEffect collects its events through workInteraction.
 * Those events set isPressing and pass the toggled selection to onItemClicked, and the next
 * recomposition picks up the new pressed look.
 */
package com.dranero.android.beesdsm.components.hexadsm.optionselect.compose

import androidx.compose.ui.graphics.toArgb

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Corner
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Parameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Type
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Variant

/**
 * Draws the trailing icon only while the item is selected or being pressed, otherwise nothing. It
 * is tinted with the same color resource as the border, so icon and outline always match.
 */
@Composable
private fun BuildIcon(
    isItemSelected: Boolean,
    isPressing: Boolean,
    iconName: Name,
    borderColor: Int
) {
    if (isItemSelected || isPressing)
        Icon(
            size = Size.LARGE,
            name = iconName,
            color = colorResource(id = borderColor).toArgb(),
            modifier = Modifier.testTag("icon")
        )
}

@Composable
fun OptionSelectItem(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    isItemEnabled: Boolean,
    isItemSelected: State<Boolean>,
    onItemClicked: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    val radius = parameters.getRadius()
    val elevation = getElevation(isItemEnabled, parameters)
    val iconName = parameters.getIconName()
    val background = getBackground(isItemEnabled)
    // Remembered so the LaunchedEffect keyed on it keeps one collector across recompositions
    // instead of restarting.
    val interactionSource = remember { MutableInteractionSource() }
    // The collector outlives single compositions, so it reads the enabled flag and callback
    // through these holders to see the newest values without being relaunched.
    val currentIsItemEnabled by rememberUpdatedState(isItemEnabled)
    val currentOnItemClicked by rememberUpdatedState(onItemClicked)

    // The three resource ids below are reassigned on every composition, so any saved value is
    // replaced at once. Only isPressing carries state, and only the interaction collector changes
    // it.
    var borderWidth by rememberSaveable { mutableStateOf(0) }
    var borderColor by rememberSaveable { mutableStateOf(0) }
    var selectorIcon by rememberSaveable { mutableStateOf(0) }
    var isPressing by rememberSaveable { mutableStateOf(false) }

    // Example: an enabled, unselected POSITIVE item being pressed gets a thin border, the success
    // color and the filled selector drawable.
    borderWidth = getBorderWidth(isItemSelected.value, isPressing, isItemEnabled)
    borderColor = getBorderColor(isItemEnabled, isItemSelected.value, isPressing, parameters.type)
    selectorIcon = getSelectorIcon(parameters.variant, isPressing, isItemSelected.value)

    // Shadow, border and background share one RoundedCornerShape radius so their corners line up.
    // Because clickable comes after padding, the pressable area lies inside the bz_space_4
    // padding. indication is null, so the only pressed feedback is the border, selector and icon
    // state.
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = 56.dp)
            .fillMaxWidth()
            .shadow(
                elevation = elevation,
                shape = RoundedCornerShape(radius)
            )
            .border(
                dimensionResource(id = borderWidth),
                colorResource(id = borderColor),
                RoundedCornerShape(radius)
            )
            .background(
                color = colorResource(id = background),
                shape = RoundedCornerShape(radius)
            )
            .padding(
                dimensionResource(id = R.dimen.bz_space_4)
            ).clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { /* onClick is considered inside LaunchedEffect item Click event. */ }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio or checkbox image appears only when the parameters ask for a selector. The
            // content is placed after it either way.
            if (parameters.selector) {
                Image(
                    painter = painterResource(selectorIcon),
                    modifier = Modifier
                        .padding(end = dimensionResource(id = R.dimen.bz_space_2))
                        .testTag("selectorImage"),
                    contentDescription = null
                )
            }
            content()
        }
        // DEFAULT type has no icon name, so only POSITIVE and NEGATIVE items can show a trailing
        // icon.
        iconName?.let {
            BuildIcon(isItemSelected.value, isPressing, it, borderColor)
        }
    }

    // Clicks are handled here rather than in clickable: a release toggles selection, and a press
    // only shows the pressed look. isItemSelected is read through State when the release arrives,
    // so the value sent is the negation of the current selection; the enabled flag and callback
    // are read the same way, so they follow recomposition.
    LaunchedEffect(interactionSource) {
        // collect suspends for as long as the item stays in composition, handling every
        // interaction in order.
        interactionSource.interactions.collect { interaction ->
            workInteraction(
                isEnabled = currentIsItemEnabled,
                interaction = interaction,
                onPress = {
                    isPressing = true
                },
                onRelease = {
                    isPressing = false
                    currentOnItemClicked(!isItemSelected.value)
                },
                onCancel = {
                    isPressing = false
                }
            )
        }
    }
}

/**
 * Returns a color resource id, which the caller resolves with colorResource.
 */
private fun getBackground(isItemEnabled: Boolean) =
    if (isItemEnabled)
        R.color.bz_color_neutral_0
    else
        R.color.bz_color_interface_surface_primary

@Composable
private fun getElevation(isItemEnabled: Boolean, parameters: Parameters): Dp {
    // Shadow needs both the enabled flag and the elevation parameter; a disabled item is always
    // flat.
    return if (isItemEnabled && parameters.elevation)
        dimensionResource(id = R.dimen.bz_elevation_2)
    else
        0.dp
}

@Composable
private fun Parameters.getRadius(): Dp {
    // The when is exhaustive over Corner, so a new Corner value must be given a radius here before
    // this compiles.
    return when (this.corner) {
        Corner.SMALL -> dimensionResource(id = R.dimen.bz_radius_1)
        Corner.MEDIUM -> dimensionResource(id = R.dimen.bz_radius_2)
        Corner.LARGE -> dimensionResource(id = R.dimen.bz_radius_4)
    }
}

private fun getBorderColor(
    isItemEnabled: Boolean,
    isItemSelected: Boolean,
    isPressing: Boolean,
    type: Type,
) =
    when {
        // Disabled wins over selection and pressing and always gets the primary surface color. An
        // enabled item gets its type color as soon as it is selected or pressed.
        isItemEnabled -> {
            when {
                !isItemSelected && !isPressing -> R.color.bz_color_interface_surface_secondary
                else -> type.getBorderColor()
            }
        }
        else -> R.color.bz_color_interface_surface_primary
    }

/**
 * Pressing is tested before selection, so a selected item shows the thin border while held and the
 * thick one after release. A disabled item always gets the hairline width.
 */
private fun getBorderWidth(isItemSelected: Boolean, isPressing: Boolean, isEnabled: Boolean) =
    when {
        isEnabled && isPressing -> R.dimen.bz_border_thin
        isEnabled && isItemSelected -> R.dimen.bz_border_thick
        else -> R.dimen.bz_border_hairline
    }

/**
 * Pressing already shows the filled drawable, previewing the selection before release. Any variant
 * other than SINGLE_SELECTION uses the checkbox drawables.
 */
@DrawableRes
private fun getSelectorIcon(variant: Variant, isPressing: Boolean, isItemSelected: Boolean) =
    if (variant == Variant.SINGLE_SELECTION) {
        when {
            !isItemSelected && !isPressing -> R.drawable.option_select_radio_button_blank
            else -> R.drawable.option_select_radio_button_selected
        }
    } else {
        when {
            !isItemSelected && !isPressing -> R.drawable.option_select_checkbox_blank
            else -> R.drawable.option_select_checkbox_selected
        }
    }

@ColorRes
private fun Type.getBorderColor() = when (this) {
    Type.POSITIVE -> R.color.bz_color_semantic_success_basis
    Type.NEGATIVE -> R.color.bz_color_semantic_error_basis
    Type.DEFAULT -> R.color.bz_color_semantic_info_basis
}

/**
 * A null result tells OptionSelectItem to skip BuildIcon entirely.
 */
private fun Parameters.getIconName(): Name? = when (this.type) {
    Type.POSITIVE -> Name.CHECK
    Type.NEGATIVE -> Name.X
    else -> null
}

/**
 * Every branch needs isEnabled, so a disabled item ignores all press events. Interactions other
 * than press, release and cancel, such as focus or hover, fall through with no effect.
 */
private fun workInteraction(
    isEnabled: Boolean,
    interaction: Interaction,
    onPress: () -> Unit,
    onRelease: () -> Unit,
    onCancel: () -> Unit
) {
    if (isEnabled && interaction is PressInteraction.Press) {
        onPress()
    } else if (isEnabled && interaction is PressInteraction.Release) {
        onRelease()
    } else if (isEnabled && interaction is PressInteraction.Cancel) {
        onCancel()
    }
}
