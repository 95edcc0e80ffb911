/*
 * Compose shape that outlines a parallelogram of equal top and bottom edges, the top shifted right
 * by an amount derived from the angle and the height.
 */
package com.dranero.android.beesdsm.components.hexadsm.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.tan

class Parallelogram(private val angle: Float) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        // angle is taken from the horizontal, so 90 minus it is the tilt from vertical, converted
        // to radians.
        val rad = (90 - angle) * Math.PI / 180
        // At 45 degrees tan is 1, so offset equals the height; near 90 it approaches zero.
        val offset = (tan(rad) * size.height).toFloat()
        path.moveTo(0f, size.height)
        path.lineTo(offset, 0f)
        path.lineTo(size.width, 0f)
        path.lineTo(size.width - offset, size.height)
        path.lineTo(offset, size.height)

        return Outline.Generic(path)
    }

}
