/*
 * Interpolates a text geometric transform by lerping scaleX and skewX separately with the same
 * fraction.
 */
package unnamed

fun lerp(
    start: TextGeometricTransform,
    stop: TextGeometricTransform,
    fraction: Float
): TextGeometricTransform {
    return TextGeometricTransform(
        scaleX = lerp(start.scaleX, stop.scaleX, fraction),
        skewX = lerp(start.skewX, stop.skewX, fraction)
    )
}
