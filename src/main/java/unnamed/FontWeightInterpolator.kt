/*
 * Blends two font weights by integer interpolation and clamps the result to 1..1000 for
 * FontWeight.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight

fun lerp(start: FontWeight, stop: FontWeight, fraction: Float): FontWeight {
    val weightInt = RangeUtils.clamp(Interpolation.lerpInt(start.weight, stop.weight, fraction), 1, 1000)
    return FontWeight(weightInt)
}
