/*
 * Draws a round, tappable icon button from a Parameters value. The three-argument form forwards to
 * the full form with the same enabled rule as its default. The full form reads the enabled flag
 * once, picks a background colour (the enabled override first, else by variant) and a content
 * colour by variant. It then layers an empty circular Surface and the Icon inside one clickable
 * Box sized by the Size's dimension.
 */
package com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant

/** The icon button taking taps while [Parameters.isEnabled]; the form that passes [onClick] third. */
@Composable
fun IconButton(modifier: Modifier, parameters: Parameters, onClick: () -> Unit) {
    // The lambda reads parameters.isEnabled when it is called, just as the full form's default
    // does, so both forms behave alike.
    IconButton(modifier = modifier, parameters = parameters, enabled = { parameters.isEnabled }, onClick = onClick)
}

/**
 * A round button drawing [Parameters.icon]. It takes taps while [enabled] says so (by default
 * [Parameters.isEnabled]); [onClick] runs on each.
 */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    enabled: () -> Boolean = { parameters.isEnabled },
    onClick: () -> Unit,
) {
    // Read once per composition, so clicks, the primary override and the icon colour all follow
    // the same value.
    val isEnabled = enabled()
    val ink = colorResource(R.color.bz_color_neutral_100)
    val paper = colorResource(R.color.bz_color_neutral_0)
    // The override applies only while enabled; for example, a PRIMARY button with
    // primaryColorEnabled set falls back to ink when disabled.
    val background = parameters.primaryColorEnabled?.takeIf { isEnabled }?.let { colorResource(it) } ?: when (parameters.variant) {
        Variant.PRIMARY -> ink
        Variant.SECONDARY -> paper
        Variant.TERTIARY -> colorResource(R.color.bz_color_neutral_20)
        Variant.INHERIT -> Color.Transparent
    }
    // PRIMARY puts paper on its ink circle, INHERIT keeps the surrounding LocalContentColor, and
    // SECONDARY and TERTIARY use ink.
    val content = when (parameters.variant) {
        Variant.PRIMARY -> paper
        Variant.INHERIT -> LocalContentColor.current
        else -> ink
    }
    // Needed to turn iconId into its resource entry name for the icon's test tag.
    val resources = LocalContext.current.resources
    // The icon sits over the round surface, not in it, so the surface's clip leaves the placeholder's word whole.
    Box(
        modifier = modifier
            .size(dimensionResource(parameters.size.dimen))
            .clickable(enabled = isEnabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Has no content and fills the Box with matchParentSize. Only SECONDARY gets a border, and
        // the elevation comes from parameters.elevation.
        Surface(
            modifier = Modifier.matchParentSize(),
            shape = CircleShape,
            color = background,
            contentColor = content,
            border = if (parameters.variant == Variant.SECONDARY) BorderStroke(dimensionResource(R.dimen.bz_border_thin), ink) else null,
            elevation = dimensionResource(parameters.elevation.elevation),
        ) {}
        // The colour is chosen in this order: the icon's own colour resource, then the content
        // colour when enabled, then the disabled label colour. It is passed as an ARGB Int.
        Icon(
            size = parameters.icon.size,
            name = parameters.icon.name,
            modifier = parameters.iconId?.let { Modifier.testTag(resources.getResourceEntryName(it)) } ?: Modifier,
            color = (
                parameters.icon.color?.let { colorResource(it) }
                    ?: if (isEnabled) content else colorResource(R.color.bz_color_interface_label_disabled)
                ).toArgb(),
        )
    }
}
