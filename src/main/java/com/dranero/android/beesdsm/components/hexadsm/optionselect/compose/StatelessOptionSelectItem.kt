/*
 * Draws one option card as a rounded row with a shadow, border and background, an optional radio
 * or checkbox image, the caller's content, and a trailing check or X icon. The caller supplies the
 * enabled and selected flags. The item keeps only its own pressed state, which it gets by
 * collecting the press interactions of the row's clickable. Private helpers turn the flags and
 * parameters into resource ids on every recomposition. So when isPressing flips, the border width,
 * border color, selector image and trailing icon all update together.
 */
package com.dranero.android.beesdsm.components.hexadsm.optionselect.compose

import androidx.compose.ui.graphics.toArgb

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Corner
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Type
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Variant

/**
 * Test tag on the outer row, so UI tests can find and click the whole card.
 */
internal const val OPTION_SELECT_ITEM_CONTAINER_TAG = "option-select-item-container"

/**
 * Selection is controlled by the caller: isItemSelected is only read here, so the selected look
 * after a release depends on the caller passing true on the next recomposition.
 */
@Suppress("UnusedPrivateMember")
@Composable
fun OptionSelectItem(
    modifier: Modifier = Modifier,
    parameters: OptionSelectParameters,
    isItemEnabled: Boolean,
    isItemSelected: Boolean,
    onItemClicked: () -> Unit,
    content: @Composable () -> Unit
) {
    val radius = getRadius(parameters)
    val elevation = getElevation(isItemEnabled, parameters)
    val iconName = getIconName(parameters)
    val background = getBackground(isItemEnabled)
    val padding = dimensionResource(id = R.dimen.bz_space_4)
    // Remembered so the LaunchedEffect keyed on it starts once and keeps the same collector across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Wrapped with rememberUpdatedState so the long-running collector reads the latest flag and
    // callback without being restarted.
    val currentIsItemEnabled by rememberUpdatedState(isItemEnabled)
    val currentOnItemClicked by rememberUpdatedState(onItemClicked)
    var borderWidth by rememberSaveable { mutableStateOf(0) }
    var borderColor by rememberSaveable { mutableStateOf(0) }
    var selectorIcon by rememberSaveable { mutableStateOf(0) }
    // Only the interaction collector writes this: Press sets it, and Release or Cancel clears it.
    // Each write triggers a recomposition that restyles the card.
    var isPressing by rememberSaveable { mutableStateOf(false) }

    // Recomputed on every recomposition, so its value always follows the current flags. For
    // example, enabled, pressing and not selected gives the thin border.
    borderWidth = getBorderWidth(
        isItemSelected = isItemSelected,
        isPressing = isPressing,
        isEnabled = isItemEnabled
    )

    borderColor = getBorderColor(
        isItemEnabled = isItemEnabled,
        isItemSelected = isItemSelected,
        isPressing = isPressing,
        type = parameters.type
    )

    selectorIcon = getSelectorIcon(
        variant = parameters.variant,
        isPressing = isPressing,
        isItemSelected = isItemSelected
    )

    // Shadow, border and background share one RoundedCornerShape(radius) so their corners line up.
    // The minimum height falls back to 56dp when parameters.minHeight is null. The clickable comes
    // after padding, so presses register only inside the padded area.
    Row(
        modifier = modifier
            .heightIn(min = parameters.minHeight ?: 56.dp)
            .shadow(elevation = elevation, shape = RoundedCornerShape(radius))
            .border(
                width = dimensionResource(id = borderWidth),
                color = colorResource(id = borderColor),
                shape = RoundedCornerShape(radius)
            )
            .background(color = colorResource(id = background), shape = RoundedCornerShape(radius))
            .padding(horizontal = padding, vertical = parameters.verticalPadding ?: padding)
            // Clicks are reported from the interaction collector below on release
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {})
            .testTag(OPTION_SELECT_ITEM_CONTAINER_TAG),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The selector image appears only when parameters.selector is set, and its drawable
            // comes from selectorIcon computed above.
            if (parameters.selector) {
                Image(
                    modifier = Modifier
                        .padding(end = dimensionResource(id = R.dimen.bz_space_2))
                        .testTag("selectorImage"),
                    painter = painterResource(id = selectorIcon),
                    contentDescription = null
                )
            }
            content()
        }

        // iconName is null for Type.DEFAULT, so only positive and negative items can show a
        // trailing icon.
        iconName?.let {
            BuildIcon(
                isItemSelected = isItemSelected,
                isPressing = isPressing,
                iconName = it,
                borderColor = borderColor
            )
        }
    }

    // Clicks are reported on release rather than through onClick, and a cancelled press (for
    // example a drag that leaves the item) only clears the pressed look without a click. The
    // collector is restarted only if the remembered interaction source changes; it reads the
    // current enabled flag and callback.
    LaunchedEffect(interactionSource) {
        // collect never completes on its own; it runs until the effect leaves composition or its
        // key changes.
        interactionSource.interactions.collect { interaction ->
            workInteraction(
                isItemEnabled = currentIsItemEnabled,
                interaction = interaction,
                onPress = { isPressing = true },
                onRelease = {
                    isPressing = false
                    currentOnItemClicked()
                },
                onCancel = { isPressing = false }
            )
        }
    }
}

/**
 * Shows the icon only while the item is selected or pressed. It is tinted with the border's color
 * resource, so the icon and border always match.
 */
@Composable
private fun BuildIcon(
    isItemSelected: Boolean,
    isPressing: Boolean,
    iconName: Name,
    borderColor: Int
) {
    if (isItemSelected || isPressing) {
        Icon(
            modifier = Modifier.testTag("icon"),
            size = Size.LARGE,
            name = iconName,
            color = colorResource(id = borderColor).toArgb()
        )
    }
}

/**
 * Order matters. A press on an unselected enabled item gives a thin border. Any enabled selected
 * item gives a thick border, even while pressed. Every disabled item gets a hairline.
 */
private fun getBorderWidth(isItemSelected: Boolean, isPressing: Boolean, isEnabled: Boolean) = when {
    isEnabled && isPressing && isItemSelected.not() -> R.dimen.bz_border_thin
    isEnabled && isItemSelected -> R.dimen.bz_border_thick
    else -> R.dimen.bz_border_hairline
}

/**
 * Any variant other than SINGLE_SELECTION uses checkboxes. A press shows the filled image before
 * the caller marks the item selected.
 */
private fun getSelectorIcon(variant: Variant, isPressing: Boolean, isItemSelected: Boolean) =
    if (variant == Variant.SINGLE_SELECTION) {
        if (isItemSelected || isPressing) {
            R.drawable.option_select_radio_button_selected
        } else {
            R.drawable.option_select_radio_button_blank
        }
    } else {
        if (isItemSelected || isPressing) {
            R.drawable.option_select_checkbox_selected
        } else {
            R.drawable.option_select_checkbox_blank
        }
    }

/**
 * Maps each Corner value to a radius dimension; the when is exhaustive over the enum, so a new
 * Corner constant must be added here.
 */
@Composable
private fun getRadius(parameters: OptionSelectParameters) = when (parameters.corner) {
    Corner.SMALL -> dimensionResource(id = R.dimen.bz_radius_1)
    Corner.MEDIUM -> dimensionResource(id = R.dimen.bz_radius_2)
    Corner.LARGE -> dimensionResource(id = R.dimen.bz_radius_4)
}

/**
 * A shadow needs both the enabled flag and parameters.elevation; disabled items are always drawn
 * flat at 0.dp.
 */
@Composable
private fun getElevation(isItemEnabled: Boolean, parameters: OptionSelectParameters) =
    if (isItemEnabled && parameters.elevation) {
        dimensionResource(id = R.dimen.bz_elevation_2)
    } else {
        0.dp
    }

/**
 * The disabled background is the same color resource as the disabled border, so a disabled card's
 * border matches its fill.
 */
private fun getBackground(isItemEnabled: Boolean) =
    if (isItemEnabled) R.color.bz_color_neutral_0 else R.color.bz_color_interface_surface_primary

/**
 * The enabled check comes first, so a disabled item that is selected or pressed still gets the
 * disabled color. An enabled selected or pressed item takes its color from its type.
 */
private fun getBorderColor(isItemEnabled: Boolean, isItemSelected: Boolean, isPressing: Boolean, type: Type) =
    when {
        isItemEnabled.not() -> R.color.bz_color_interface_surface_primary
        isItemSelected || isPressing -> getBorderColor(type)
        else -> R.color.bz_color_interface_surface_secondary
    }

/**
 * When the item is disabled, every interaction is dropped, including press, release and cancel, so
 * no click is reported.
 */
private fun workInteraction(
    isItemEnabled: Boolean,
    interaction: Interaction,
    onPress: () -> Unit,
    onRelease: () -> Unit,
    onCancel: () -> Unit
) {
    if (isItemEnabled) {
        // A when statement needs no else here, so other interaction kinds such as focus or hover
        // fall through with no effect.
        when (interaction) {
            is PressInteraction.Press -> onPress()
            is PressInteraction.Release -> onRelease()
            is PressInteraction.Cancel -> onCancel()
        }
    }
}

private fun getIconName(parameters: OptionSelectParameters) =
    when (parameters.type) {
        Type.POSITIVE -> Name.CHECK
        Type.NEGATIVE -> Name.X
        Type.DEFAULT -> null
    }

/**
 * This overload picks the highlight color by type. It is reached from the other getBorderColor
 * only when the item is enabled and selected or pressed.
 */
private fun getBorderColor(state: Type) = when (state) {
    Type.POSITIVE -> R.color.bz_color_semantic_success_basis
    Type.NEGATIVE -> R.color.bz_color_semantic_error_basis
    Type.DEFAULT -> R.color.bz_color_semantic_info_basis
}
