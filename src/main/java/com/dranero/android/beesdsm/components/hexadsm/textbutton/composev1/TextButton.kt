/*
 * Renders a Material button that shows a text label with an optional icon before or after it, and
 * draws nothing when the label is null or blank. The public TextButton checks the parameters and
 * picks one of two private layouts by icon position. Each layout collects the pressed state from
 * the shared interaction source, and that state drives the label color. getTextColor resolves a
 * Color with the priority disabled, then pressed, then default, while getIconColor returns a
 * resource id for the icon component; any non-null style override replaces the matching
 * design-system default. Ripple is switched off in both layouts, and the previews cover sizes,
 * icon sides, the disabled state and missing text.
 */
package com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.lineHeightResource
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource

/**
 * The default parameters hold the text " ", which is blank, so a call that relies on that default
 * draws nothing. The interaction source defaults to a remembered instance, so a caller only needs
 * to pass its own when it wants to watch presses from outside.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    parameters: Parameters? = Parameters(
        buttonSize = ButtonSize.MEDIUM,
        iconPosition = IconPosition.TRAILING,
        text = " ",
        isEnabled = true
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Nothing is drawn unless there is a non-blank text
    if (parameters != null && !parameters.text.isNullOrBlank()) {
        // Any icon position other than TRAILING or LEADING goes to the empty branch, and nothing
        // is drawn even when the text is valid.
        when (parameters.iconPosition) {
            IconPosition.TRAILING -> {
                TextButtonWithTrailingIcon(onClick, modifier, parameters, interactionSource)
            }
            IconPosition.LEADING -> {
                TextButtonWithLeadingIcon(onClick, modifier, parameters, interactionSource)
            }
            else -> {}
        }
    }
}

@Preview
@Composable
private fun TextButtonLeadingPreview() {
    val parameters = Parameters(
        iconPosition = IconPosition.LEADING,
        text = "TextButton",
        iconName = Name.ARROW_LEFT,
        iconSize = Size.MEDIUM
    )
    TextButton(onClick = {}, parameters = parameters)
}

@Preview
@Composable
private fun TextButtonTrailingPreview() {
    val parameters = Parameters(
        buttonSize = ButtonSize.SMALL,
        text = "TextButton",
        iconName = Name.ARROW_RIGHT
    )
    TextButton(onClick = {}, parameters = parameters)
}

@Preview
@Composable
private fun TextButtonNoIconPreview() {
    val parameters = Parameters(text = "TextButton")
    TextButton(onClick = {}, parameters = parameters)
}

@Preview
@Composable
private fun TextButtonDisabledPreview() {
    val parameters = Parameters(
        buttonSize = ButtonSize.LARGE,
        text = "TextButton",
        iconName = Name.SEARCH_ICON,
        iconSize = Size.MEDIUM,
        isEnabled = false
    )
    TextButton(onClick = {}, parameters = parameters)
}

@Preview
@Composable
private fun TextButtonPreviewNoParams() {
    val parameters = Parameters()
    TextButton(onClick = {}, parameters = parameters)
}

@Preview
@Composable
private fun TextButtonPreviewNoText() {
    // This preview checks the blank-text guard: with no text given, whether anything appears
    // depends on the default text in Parameters.
    val parameters = Parameters(
        buttonSize = ButtonSize.LARGE,
        iconName = Name.SEARCH_ICON,
        iconSize = Size.MEDIUM
    )
    TextButton(onClick = {}, parameters = parameters)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TextButtonWithLeadingIcon(
    onClick: () -> Unit,
    modifier: Modifier,
    parameters: Parameters,
    interactionSource: MutableInteractionSource
) {
    val buttonSize = parameters.buttonSize
    // The press state is read as Compose state, so pressing and releasing recomposes this function
    // and changes the label color.
    val isPressed by interactionSource.collectIsPressedAsState()
    // iconColor holds a color resource id that is handed to the icon parameters, not a resolved
    // Color.
    val iconColor by getIconColor(parameters.isEnabled, parameters.styleOverrides)
    val textColor by getTextColor(isPressed, parameters.isEnabled, parameters.styleOverrides)
    // Providing a null ripple configuration removes the press ripple, so the label color change is
    // the only visible press feedback.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // The content colors set here follow the same overrides as getTextColor. The Text below
        // still sets its own color, which takes precedence for the label.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = parameters.isEnabled,
            interactionSource = interactionSource,
            colors = ButtonDefaults.textButtonColors(
                disabledContentColor = colorResource(
                    parameters.styleOverrides?.disabledLabelColor ?: R.color.bz_color_interface_label_disabled
                ),
                contentColor = colorResource(
                    parameters.styleOverrides?.defaultLabelColor ?: R.color.bz_color_interface_label_primary
                )
            )
        ) {
            // The icon is drawn only when iconName is set, and its size falls back to MEDIUM when
            // iconSize is null.
            if (parameters.iconName != null) {
                DSMIcon(
                    parameters = IconParameters(
                        parameters.iconSize ?: Size.MEDIUM,
                        parameters.iconName,
                        iconColor
                    )
                )
            }
            // The `!!` holds only because TextButton has already rejected a null text, so calling
            // this function directly with null text would throw. The start padding separates the
            // label from the icon and is applied even when no icon is drawn.
            Text(
                text = parameters.text!!,
                style = textButtonStyle,
                fontSize = textSizeResource(buttonSize.textSize),
                lineHeight = lineHeightResource(buttonSize.lineHeight),
                color = textColor,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.bz_space_2))
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TextButtonWithTrailingIcon(
    onClick: () -> Unit,
    modifier: Modifier,
    parameters: Parameters,
    interactionSource: MutableInteractionSource
) {
    val buttonSize = parameters.buttonSize
    val isPressed by interactionSource.collectIsPressedAsState()
    val iconColor by getIconColor(parameters.isEnabled, parameters.styleOverrides)
    val textColor by getTextColor(isPressed, parameters.isEnabled, parameters.styleOverrides)
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // The content colors here follow the overrides, as in the leading variant. The text color is
        // still set directly on Text.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = parameters.isEnabled,
            interactionSource = interactionSource,
            colors = ButtonDefaults.textButtonColors(
                disabledContentColor = colorResource(
                    parameters.styleOverrides?.disabledLabelColor ?: R.color.bz_color_interface_label_disabled
                ),
                contentColor = colorResource(
                    parameters.styleOverrides?.defaultLabelColor ?: R.color.bz_color_interface_label_primary
                )
            )
        ) {
            // In the trailing layout the label has no padding of its own, and the gap comes from
            // the bz_space_1 start padding on the icon.
            Text(
                text = parameters.text!!,
                style = textButtonStyle,
                fontSize = textSizeResource(buttonSize.textSize),
                lineHeight = lineHeightResource(buttonSize.lineHeight),
                color = textColor
            )
            if (parameters.iconName != null) {
                val iconParameters = IconParameters(
                    parameters.iconSize ?: Size.MEDIUM,
                    parameters.iconName,
                    iconColor
                )
                DSMIcon(
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.bz_space_1)),
                    parameters = iconParameters
                )
            }
        }
    }
}

@Composable
private fun getTextColor(
    isPressed: Boolean,
    isEnabled: Boolean,
    overrides: TextButtonStyleOverrides?
): State<Color> {
    // The disabled check comes first, so a disabled button that still reports a press uses the
    // disabled color, not the pressed one.
    if (!isEnabled) {
        return rememberUpdatedState(
            colorResource(overrides?.disabledLabelColor ?: R.color.bz_color_interface_label_disabled)
        )
    }
    // While enabled and pressed, the pressed override is used, or the secondary label color when
    // that override is null.
    if (isPressed) {
        return rememberUpdatedState(
            colorResource(overrides?.pressedLabelColor ?: R.color.bz_color_interface_label_secondary)
        )
    }
    // rememberUpdatedState returns a State whose value is replaced on every recomposition, so each
    // return path always reflects the latest inputs.
    return rememberUpdatedState(
        colorResource(overrides?.defaultLabelColor ?: R.color.bz_color_interface_label_primary)
    )
}

// Returns a color resource id, not a resolved color
@Composable
private fun getIconColor(isEnabled: Boolean, overrides: TextButtonStyleOverrides?): State<Int> {
    // The icon color ignores the pressed state. When the button is disabled it also ignores both
    // overrides.iconColor and overrides.disabledLabelColor, and always uses the design-system
    // disabled label color.
    if (isEnabled) {
        return rememberUpdatedState(overrides?.iconColor ?: R.color.bz_color_semantic_info_text)
    }
    return rememberUpdatedState(R.color.bz_color_interface_label_disabled)
}
