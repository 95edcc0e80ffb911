/*
 * Draws a circular progress indicator with caller content centered inside it and an optional goal
 * icon at the top of the ring. CircularProgress reads everything from one Parameters object and
 * hands parts of it to ProgressArc, Content and IconHolder. These are stacked in one Box, so
 * children placed later paint over earlier ones. ProgressArc paints a full background ring, an
 * optional ring of stamped trail shapes, and an arc whose sweep and colour follow value relative
 * to maximum. When both a goal icon and a tooltip are set, a second IconHolder becomes the tooltip
 * anchor, drawn over the first one.
 */
package com.dranero.android.beesdsm.components.hexadsm.circularprogress.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight.Companion.Normal
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.Parameters
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.attrs.CircularProgressColors
import com.dranero.android.beesdsm.components.hexadsm.circularprogress.attrs.CircularProgressSize
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.tooltip.compose.Tooltip

@Composable
fun CircularProgress(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    progressContent: @Composable () -> Unit = {}
) {
    // Top padding is reserved only when a goal icon exists, leaving room above the ring for the
    // part of the icon's halo that reaches past the top edge; a container size of 19.dp gives an
    // offset of 10.dp.
    val iconOffset = if (parameters.goalIcon != null) parameters.size.iconContainerSize / 1.9f else 0.dp
    // The same neutral colour fills both the ring background and the icon's outer halo, so the
    // halo appears to cut a gap into the ring.
    val backgroundColor = colorResource(id = com.dranero.android.beesdsm.R.color.bz_color_semantic_neutral_background)
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = iconOffset)
                .testTag("rootBox"),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first so the centered content and the goal icon paint on top of the arc.
            ProgressArc(
                parameters.size,
                backgroundColor,
                parameters.value,
                parameters.maximum,
                parameters.colors,
                parameters.hasTrail
            )
            // The align modifier comes from this BoxScope and is applied inside Content after its
            // own size, which centers the content box within the ring.
            Content(parameters.size, Modifier.align(Alignment.Center), progressContent)
            parameters.goalIcon?.let {
                // Plain, non-interactive goal icon pinned to the top center of the padded area.
                IconHolder(Modifier.align(Alignment.TopCenter), backgroundColor, parameters.size, it)
            }
            // A tooltip is shown only when a goal icon is also set; a tooltip alone draws nothing.
            // Its anchor is another IconHolder at the same TopCenter spot, so the tappable copy
            // lies over the plain one, and onGoalIconAction is passed as the tooltip action.
            parameters.circularProgressTooltip?.let { tooltip ->
                parameters.goalIcon?.let {
                    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.align(Alignment.TopCenter)) {
                        Tooltip(
                            tooltip.text,
                            popupPosition = tooltip.popupPosition,
                            interaction = tooltip.interaction,
                            anchor = {
                                IconHolder(
                                    modifier = Modifier,
                                    backgroundColor = backgroundColor,
                                    size = parameters.size,
                                    name = it
                                )
                            },
                            action = parameters.onGoalIconAction
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun Content(size: CircularProgressSize, modifier: Modifier, content: @Composable () -> Unit) {
    // The content area has a fixed size from CircularProgressSize, whatever the caller's content
    // wants, and the caller's modifier is chained after that size and the test tag.
    Box(
        modifier = Modifier
            .size(size.contentWidth, size.contentHeight)
            .testTag("contentBox")
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
fun IconHolder(
    modifier: Modifier,
    backgroundColor: Color,
    size: CircularProgressSize,
    name: Name
) {
    val iconBackgroundColor = colorResource(id = com.dranero.android.beesdsm.R.color.bz_color_alternative_imagination)
    val iconContainerSize = size.iconContainerSize
    // The inner circle's radius is 60% of the outer one, leaving a ring of background colour
    // around the coloured disc.
    val iconInnerContainerSize = size.iconContainerSize * 0.6f

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The Canvas has no size of its own, so the circles are centered on the Box's center and
        // drawn outward from there. Their radii are full container sizes, so they extend past the
        // icon's bounds. The remembered draw lambda is rebuilt only when one of its four keys
        // changes.
        Canvas(
            modifier = Modifier.align(Alignment.Center),
            onDraw = remember<DrawScope.() -> Unit>(
                backgroundColor,
                iconContainerSize,
                iconBackgroundColor,
                iconInnerContainerSize
            ) {
                {
                    // Outer halo first, then the smaller coloured disc over it.
                    drawCircle(
                        color = backgroundColor,
                        radius = iconContainerSize.toPx()
                    )
                    drawCircle(
                        color = iconBackgroundColor,
                        radius = iconInnerContainerSize.toPx()
                    )
                }
            }
        )

        // Placed after the Canvas so the glyph paints above both circles.
        Icon(size.iconSize, name)
    }
}

@Composable
fun ProgressArc(
    size: CircularProgressSize,
    backgroundColor: Color,
    value: Float,
    maximum: Float,
    colors: CircularProgressColors,
    hasTrail: Boolean,
) {
    // Compose measures angles clockwise from three o'clock, so -89 starts every arc just past
    // twelve o'clock.
    val startAngle = -89f
    val fullCircle = 360f
    // Strokes are centered on the arc path, so insetting the canvas by half the widest stroke
    // keeps the background ring inside the canvas bounds.
    val rotaryPadding = size.backgroundStrokeSize / 2
    // A negative half-size offset centers each stamped trail circle on the path instead of letting
    // it hang to one side.
    val trailShapeOffset = size.trailShapeSize / -2
    // Values above maximum clamp to a full circle: 3 of 10 gives 0.3, and 12 of 10 gives 1.
    val progressValue = if (value > maximum) 1f else value / maximum
    // The ranges share 0.49, and the first match wins, so exactly 0.49 uses start. In the
    // previews, 0.3 picks start, 0.6 picks middle, and 1.0 falls to complete.
    val progressColor = when (progressValue) {
        in 0f..0.49f -> colorResource(id = colors.start)
        in 0.49f..0.99f -> colorResource(id = colors.middle)
        else -> colorResource(id = colors.complete)
    }
    val trailColor = colorResource(id = com.dranero.android.beesdsm.R.color.bz_color_semantic_neutral_basis)

    val trailShapeTextFrame = Size(size.trailShapeSize, size.trailShapeSize)

    // Shape stamped along the trail arc
    val trailShape = Path().apply {
        // A full circle inside a square frame whose side is trailShapeSize; this circle is the dot
        // stamped repeatedly along the trail.
        addArc(
            oval = Rect(Offset(0f, trailShapeOffset), trailShapeTextFrame),
            startAngleDegrees = -89f,
            sweepAngleDegrees = 360f
        )
    }

    // Three arcs are painted in order on this canvas: the full background ring, the optional
    // trail, then the progress arc. The progress arc sweeps 360 times progressValue degrees with
    // rounded caps in the chosen colour.
    Canvas(
        modifier = Modifier
            .size(size.progressSize)
            .padding(rotaryPadding).testTag("arcCanvas"),
        onDraw = {
            drawArc(
                startAngle = startAngle,
                sweepAngle = fullCircle,
                useCenter = false,
                color = backgroundColor,
                style = Stroke(
                    width = size.backgroundStrokeSize.toPx(),
                    cap = StrokeCap.Butt,
                )
            )
            if (hasTrail) {
                // The stamped effect repeats trailShape every trailMargin pixels along the full
                // circle, shifted by one trailMargin at the start, and rotates each stamp to
                // follow the path direction.
                drawArc(
                    startAngle = startAngle,
                    sweepAngle = fullCircle,
                    useCenter = false,
                    color = trailColor,
                    style = Stroke(
                        width = size.trailStrokeSize.toPx(),
                        cap = StrokeCap.Round,
                        pathEffect = PathEffect.stampedPathEffect(
                            shape = trailShape,
                            advance = size.trailMargin.toPx(),
                            phase = size.trailMargin.toPx(),
                            style = StampedPathEffectStyle.Rotate
                        )
                    ),
                )
            }
            drawArc(
                startAngle = startAngle,
                sweepAngle = fullCircle * progressValue,
                useCenter = false,
                color = progressColor,
                style = Stroke(
                    width = size.progressStrokeSize.toPx(),
                    cap = StrokeCap.Round,
                )
            )
        }
    )
}

/**
 * Shows three sizes with progress at different stages, so the three colour bands can be checked
 * side by side.
 */
@PreviewScreenSizes
@Composable
fun CircularProgressPreview() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = CenterHorizontally) {
        val circularProgressColors = CircularProgressColors(
            start = com.dranero.android.beesdsm.R.color.bz_color_semantic_error_basis,
            middle = com.dranero.android.beesdsm.R.color.bz_color_interface_datavis_mono_warm_60,
            complete = com.dranero.android.beesdsm.R.color.bz_color_semantic_success_basis
        )
        // Resolved from the same resource ids the arc uses, so the preview text matches the arc
        // colour picked for its value.
        val green = colorResource(id = circularProgressColors.complete)
        val orange = colorResource(id = circularProgressColors.middle)

        // 3 of 10 yields 0.3, so this ring draws the start colour over the stamped trail.
        CircularProgress(
            parameters = Parameters(
                value = 3f,
                colors = circularProgressColors,
                hasTrail = true,
                size = CircularProgressSize.LARGE,
                maximum = 10f,
                goalIcon = Name.GIFT
            ),
            progressContent = { Text("12") }
        )

        // 6 of 10 yields 0.6, the middle band, which is why its text uses orange.
        CircularProgress(
            parameters = Parameters(
                value = 6f,
                colors = circularProgressColors,
                hasTrail = false,
                size = CircularProgressSize.MEDIUM,
                maximum = 10f,
                goalIcon = Name.GIFT
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = CenterHorizontally
            ) {
                Text("12", color = orange, fontWeight = Normal)
                Text("min", color = orange, fontWeight = Normal)
            }
        }

        // value equals maximum, so the arc sweeps the full circle in the complete colour, matched
        // by the green text.
        CircularProgress(
            parameters = Parameters(
                value = 10f,
                colors = circularProgressColors,
                size = CircularProgressSize.SMALL,
                maximum = 10f,
                goalIcon = Name.GIFT
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = CenterHorizontally
            ) {
                Text("12", color = green, fontWeight = Normal)
                Text("min", color = green, fontWeight = Normal)
            }
        }
    }
}
