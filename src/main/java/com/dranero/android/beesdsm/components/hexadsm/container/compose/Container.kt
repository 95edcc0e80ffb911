/*
 * Builds a centered Box whose size, padding, border, corner clipping and background colour all
 * come from a Parameters value. Container passes the caller's modifier through
 * convertParametersIntoModifier, which chains six per-property modifiers in a fixed order. Each
 * modifier adds nothing when its parameter is null, except padding. Every helper wraps its work in
 * composed; the border and background helpers need that because colorResource can only be read
 * during composition.
 */
package com.dranero.android.beesdsm.components.hexadsm.container.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.container.Parameters

/**
 * Test tag set on the Box so UI tests can find the container node.
 */
const val CONTAINER_BOX = "container"

/**
 * The caller's modifier comes first, so anything it carries sits outside the parameter-derived
 * modifiers, and the test tag is added last.
 */
@Composable
fun Container(
    parameters: Parameters,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.convertParametersIntoModifier(parameters)
            .testTag(CONTAINER_BOX),
        contentAlignment = Alignment.Center,
        content = content
    )
}

@SuppressLint("UnnecessaryComposedModifier")
private fun Modifier.convertBorderParametersIntoModifier(
    parameters: Parameters
): Modifier {
    return composed {
        // Border radii below 10.dp are raised to 10.dp
        val borderRadiusIsTooSmall = parameters.borderRadius?.let {
            it < 10.dp
        } ?: false
        // Shape precedence: a circle wins over any radius, then the raised or given radius, else a
        // plain rectangle. For example, borderRadius 4.dp gives RoundedCornerShape(10.dp) and
        // 16.dp gives RoundedCornerShape(16.dp).
        val borderShape = when {
            parameters.isCircle -> CircleShape
            borderRadiusIsTooSmall -> RoundedCornerShape(10.dp)
            parameters.borderRadius != null -> RoundedCornerShape(parameters.borderRadius)
            else -> RectangleShape
        }
        // Clipping to the border shape happens only when parameters.shape is set; its value is not
        // otherwise read here.
        val cornerRadius = if (parameters.shape == null) this else this.clip(borderShape)

        // The 1.dp border is drawn only when borderColor, a colour resource id, is present, and it
        // is chained after the clip.
        this.then(
            other = cornerRadius.then(
                other = parameters.borderColor?.let { borderColor ->
                    this.border(1.dp, colorResource(id = borderColor), borderShape)
                } ?: this
            )
        )
    }
}

/**
 * Clips to the raw borderRadius, without the 10.dp minimum used in the border step, so a 4.dp
 * radius is clipped here at 4.dp.
 */
@SuppressLint("UnnecessaryComposedModifier")
private fun Modifier.convertBorderRadiusParameterIntoModifier(
    parameters: Parameters
): Modifier {
    return composed {
        this.then(
            other = parameters.borderRadius?.let { borderRadius ->
                this.clip(RoundedCornerShape(borderRadius))
            } ?: this
        )
    }
}

/**
 * Paints the background from a colour resource id; nothing is added when color is null.
 */
@SuppressLint("UnnecessaryComposedModifier")
private fun Modifier.convertColorParameterIntoModifier(
    parameters: Parameters
): Modifier {
    return composed {
        this.then(
            other = parameters.color?.let { backgroundColor ->
                this.background(colorResource(id = backgroundColor))
            } ?: this
        )
    }
}

/**
 * Applies parameters.width as a fixed width, and adds nothing when width is null.
 */
@SuppressLint("UnnecessaryComposedModifier")
private fun Modifier.convertHeightParameterIntoModifier(
    parameters: Parameters
): Modifier {
    return composed {
        val widthModifier = parameters.width?.let {
            this.width(it)
        } ?: this
        this.then(other = widthModifier)
    }
}

/**
 * Padding is always applied, with one value per side and no null check.
 */
@SuppressLint("UnnecessaryComposedModifier")
private fun Modifier.convertPaddingParameterIntoModifier(
    parameters: Parameters
): Modifier {
    return composed {
        this.then(
            other = this.padding(parameters.paddingStart, parameters.paddingTop, parameters.paddingEnd, parameters.paddingBottom)
        )
    }
}

@SuppressLint("UnnecessaryComposedModifier")
private fun Modifier.convertParametersIntoModifier(
    parameters: Parameters
): Modifier {
    return composed {
        val paddingModifier = convertPaddingParameterIntoModifier(parameters)
        val heightModifier = convertHeightParameterIntoModifier(parameters)
        val widthModifier = convertWidthParameterIntoModifier(parameters)
        val borderModifier = convertBorderParametersIntoModifier(parameters)
        val borderRadiusModifier = convertBorderRadiusParameterIntoModifier(parameters)
        val backgroundColorModifier = convertColorParameterIntoModifier(parameters)

        // Order matters in Compose. Padding comes first, so the border and background sit inside
        // the padded area. The background comes after both clips, so it is painted within the
        // rounded or circular shape.
        this.then(other = paddingModifier)
            .then(other = heightModifier)
            .then(other = widthModifier)
            .then(other = borderModifier)
            .then(other = borderRadiusModifier)
            .then(other = backgroundColorModifier)
    }
}

/**
 * Applies parameters.height as a fixed height, and adds nothing when height is null.
 */
@SuppressLint("UnnecessaryComposedModifier")
private fun Modifier.convertWidthParameterIntoModifier(
    parameters: Parameters
): Modifier {
    return composed {
        val heightModifier = parameters.height?.let {
            this.height(it)
        } ?: this
        this.then(other = heightModifier)
    }
}
