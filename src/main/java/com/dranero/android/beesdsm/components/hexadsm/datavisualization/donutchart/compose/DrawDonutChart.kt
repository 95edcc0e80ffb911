/*
 * Draws a donut chart on a Compose Canvas and maps taps back to a section index. Each draw lays
 * sections clockwise from angle 0, each sized by its share of the summed values times progress. It
 * also stores the canvas center and inner radius in remembered state that the tap handler reads.
 * Taps in the center area or on an already selected section report -1.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.DonutChartParameters
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.DonutChartSection
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.SectionDrawer
import kotlin.math.atan2

@Composable
internal fun DrawDonutChart(
    sections: List<DonutChartSection>,
    parameters: DonutChartParameters,
    progress: Float,
    onClickItem: (Int) -> Unit
) {

    val sectionThickness = parameters.sectionThickness
    val borderWidth = dimensionResource(id = R.dimen.bz_border_thin)
    val borderColor = colorResource(id = R.color.bz_color_neutral_0)
    val sectorDrawer =
        SectionDrawer(
            borderColor = borderColor,
            sectionThickness = sectionThickness,
            disabled = parameters.disabled,
            gapThickness = borderWidth
        )


    // Denominator for both the drawn sweeps and tap hit-testing; an empty list gives 0, and the
    // Float divisions then yield NaN or infinity rather than throwing.
    val totalLength = sections.sumOf { it.value.toDouble() }.toFloat()
    // Written in onDraw and read at tap time, so taps use the latest drawn geometry; both stay
    // zero until the first draw.
    var circleCenter by remember { mutableStateOf(Offset.Zero) }
    var innerRadius by remember { mutableStateOf(0f) }
    // pointerInput restarts its gesture coroutine when sections, totalLength or onClickItem
    // change; circleCenter and innerRadius need no key because they are state read when the tap
    // arrives.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(sections, totalLength, onClickItem) {
                detectTapGestures {
                    onTapDonut(
                        offset = it,
                        circleCenter = circleCenter,
                        innerRadius = innerRadius,
                        items = sections,
                        totalLength = totalLength,
                        onClickItem = onClickItem
                    )
                }
            }
            .testTag(DONUT_CHART_TEST_TAG),
        onDraw = {
            circleCenter = Offset(size.width / 2f, size.height / 2f)
            innerRadius = sectorDrawer.calculateSectorThickness(this.size) + sectionThickness
            var prevAngle = 0f

            sections.forEach { section ->
                val sweepDegree = calculateAngle(
                    sliceLength = section.value,
                    totalLength = totalLength,
                    progress = progress
                )
                sectorDrawer.drawSection(
                    canvas = drawContext.canvas,
                    size = size,
                    startAngle = prevAngle,
                    sweepAngle = sweepDegree,
                    section = section
                )

                // Each section starts where the previous one ended: values 25 and 75 at progress
                // 0.5 span 0 to 45 and 45 to 180 degrees.
                prevAngle += sweepDegree
            }
        },
    )
}

/**
 * Hit-testing spans the full 360 degrees and ignores progress, so a tap during a partial animation
 * maps to the sections' final positions.
 */
fun onTapDonut(
    offset: Offset,
    circleCenter: Offset,
    innerRadius: Float,
    items: List<DonutChartSection>,
    totalLength: Float,
    onClickItem: (Int) -> Unit
) {

    // Tap angle in degrees, shifted by -90 and normalized into [0, 360)
    val angle =
        (-atan2(circleCenter.x - offset.x, circleCenter.y - offset.y) * 57.29578f - 90f).mod(360f)

    // On screen axes a tap right of center gives 0 and one straight below gives 90, growing
    // clockwise like the drawing order.
    var sum = 0f
    val unit = (360 / totalLength)
    if (calculateCenterTap(
            tapAngleInDegrees = angle,
            offset = offset,
            circleCenter = circleCenter,
            innerRadius = innerRadius,
        )
    ) {
        onClickItem(-1)
    } else {
        // sum becomes each section's end angle, and the first end above the tap angle wins; with
        // values 30 and 70 an angle of 150 passes 108 and hits index 1.
        items.forEachIndexed { index, section ->
            sum += (section.value * unit)
            if (angle < sum) {
                if (section.isSelected.not()) {
                    onClickItem(index)
                } else {
                    onClickItem(-1)
                }
                // Non-local return stops at the first hit; if no end exceeds the angle, as with an
                // empty list, nothing is reported.
                return
            }
        }
    }
}

/**
 * True when the tap lies within innerRadius of the center on the two sides facing its angle's
 * quadrant, which makes the area an axis-aligned square rather than a circle; center (100,100),
 * radius 40, tap (120,130) at about 56 degrees counts.
 */
private fun calculateCenterTap(
    tapAngleInDegrees: Float,
    offset: Offset,
    circleCenter: Offset,
    innerRadius: Float,
): Boolean {
    return when {
        tapAngleInDegrees < 90f -> offset.x < circleCenter.x + innerRadius && offset.y < circleCenter.y + innerRadius
        tapAngleInDegrees < 180f -> offset.x > circleCenter.x - innerRadius && offset.y < circleCenter.y + innerRadius
        tapAngleInDegrees < 270f -> offset.x > circleCenter.x - innerRadius && offset.y > circleCenter.y - innerRadius
        else -> offset.x < circleCenter.x + innerRadius && offset.y > circleCenter.y - innerRadius
    }
}

fun calculateAngle(
    sliceLength: Float,
    totalLength: Float,
    progress: Float
): Float {
    return sliceLength * progress * 360 / totalLength
}

/**
 * Set on the Canvas so UI tests can locate the chart.
 */
public const val DONUT_CHART_TEST_TAG: String = "donutChart"
