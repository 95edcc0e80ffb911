/*
 * Builds an android.graphics.Shader for a linear gradient by passing every argument unchanged to
 * platformLinearGradientShader.
 */
package unnamed

import android.graphics.Shader

fun createLinearGradientShader(
    from: Offset,
    to: Offset,
    colors: List<Color>,
    colorStops: List<Float>?,
    tileMode: TileMode
): Shader {
    return platformLinearGradientShader(from, to, colors, colorStops, tileMode)
}
