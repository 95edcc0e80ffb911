/*
 * Creates a bitmap by passing width, height, config, alpha flag and color space unchanged to
 * PlatformBitmaps.create, with defaults for the last three.
 */
package unnamed

import androidx.compose.ui.graphics.colorspace.d

fun createBitmap(
    width: Int,
    height: Int,
    config: Int = BitmapConfig.Companion.defaultConfig(),
    hasAlpha: Boolean = true,
    colorSpace: BitmapColorSpace = d.a.w()
): BitmapImage {
    return PlatformBitmaps.create(
        width,
        height,
        config,
        hasAlpha,
        colorSpace
    )
}
