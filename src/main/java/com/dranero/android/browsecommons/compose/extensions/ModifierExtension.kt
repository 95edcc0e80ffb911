/*
 * Extensions on Compose Modifier for tests, touch handling, drawn shadows and browse layout.
 * idForTests exposes test tags as resource ids. notClickable takes taps without acting on them.
 * shadow paints a tinted, optionally blurred rounded rectangle behind content. The last two give
 * the padding and width that browse screens share.
 */
package com.dranero.android.browsecommons.compose.extensions

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only this node's semantics are changed, with mergeDescendants false, so test tags on this node
 * and its children are exposed as resource ids to tools outside Compose, such as UiAutomator.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.idForTests(): Modifier = semantics(
    mergeDescendants = false,
    properties = { testTagsAsResourceId = true },
)

/**
 * composed lets remember keep one interaction source per place this modifier is used, across
 * recompositions.
 */
fun Modifier.notClickable(): Modifier = composed {
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // A clickable with no indication and an empty onClick takes taps here with no ripple and no
    // effect, so clicks stop at this element.
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = true,
        onClick = {},
    )
}

/**
 * The passed modifier is chained after this one and carries the drawing. The given opacity
 * replaces any alpha already in color.
 */
fun Modifier.shadow(
    color: Color = Color.Black,
    opacity: Float = 0.5f,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    spread: Dp = 0.dp,
    modifier: Modifier = Modifier,
): Modifier =
    this.then(
        modifier.drawBehind {
            drawIntoCanvas {
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()
                val spreadPixel = spread.toPx()
                // Spread pushes each edge outward. For a 100×40 px node and 4 px spread, the
                // rectangle runs from (-4,-4) to (104,44).
                val leftPixel = (0f - spreadPixel)
                val topPixel = (0f - spreadPixel)
                val rightPixel = (size.width + spreadPixel)
                val bottomPixel = (size.height + spreadPixel)

                // BlurMaskFilter needs a radius above zero, so a 0 dp blur leaves the shadow with
                // sharp edges and no filter.
                if (blurRadius != 0.dp) {
                    frameworkPaint.maskFilter =
                        (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
                }

                frameworkPaint.color = color.copy(alpha = opacity).toArgb()

                // The same radius is used on both axes, so corners are circular arcs.
                it.drawRoundRect(
                    leftPixel,
                    topPixel,
                    rightPixel,
                    bottomPixel,
                    borderRadius.toPx(),
                    borderRadius.toPx(),
                    paint
                )
            }
        }
    )

/**
 * The spacing a browse screen keeps around full-width content.
 */
fun Modifier.applyDefaults(): Modifier = padding(16.dp)

/** A browse feature's content spans the width of the shell (the home, the cart) that hosts it. */
fun Modifier.browseFeatureShellConstraints(): Modifier = fillMaxWidth()
