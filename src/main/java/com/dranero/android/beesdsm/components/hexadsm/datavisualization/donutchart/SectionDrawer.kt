package com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.unit.Dp
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

private val DISABLED_COLOR = Color(0xFFB3B3B3)

/**
 * Draws a donut chart's sections as arcs of a ring [sectionThickness] pixels wide, touching the
 * edge of the drawing area, each starting with a [gapThickness] line in [borderColor]; a selected
 * section's arc is drawn wider by the gap on each side, and a [disabled] chart is drawn grey.
 */
class SectionDrawer(
    private val borderColor: Color,
    private val sectionThickness: Float,
    private val disabled: Boolean,
    private val gapThickness: Dp
) {

    /** The radius of the donut's hole less one section's thickness. */
    fun calculateSectorThickness(size: Size): Float = min(size.width, size.height) / 2f - 2 * sectionThickness

    fun drawSection(canvas: Canvas, size: Size, startAngle: Float, sweepAngle: Float, section: DonutChartSection) {
        val center = Offset(size.width / 2f, size.height / 2f)
        val outerRadius = min(size.width, size.height) / 2f
        val gap = gapThickness.value
        val thickness = if (section.isSelected) sectionThickness + 2 * gap else sectionThickness
        val radius = outerRadius - sectionThickness / 2f
        val arc = Paint().apply {
            color = if (disabled) DISABLED_COLOR else section.color
            style = PaintingStyle.Stroke
            strokeWidth = thickness
        }
        canvas.drawArc(
            left = center.x - radius,
            top = center.y - radius,
            right = center.x + radius,
            bottom = center.y + radius,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            paint = arc
        )
        val radians = Math.toRadians(startAngle.toDouble())
        val inner = radius - thickness / 2f
        val outer = radius + thickness / 2f
        canvas.drawLine(
            Offset(center.x + inner * cos(radians).toFloat(), center.y + inner * sin(radians).toFloat()),
            Offset(center.x + outer * cos(radians).toFloat(), center.y + outer * sin(radians).toFloat()),
            Paint().apply {
                color = borderColor
                strokeWidth = gap
            }
        )
    }
}
