package unnamed

import androidx.compose.material.ripple.RippleThemeKt
import androidx.compose.runtime.Composable

/**
 * Supplies the ripple theme: [defaultColor] gives the color of the ripple and
 * [rippleAlpha] gives the alpha of the ripple color.
 */
public interface RippleTheme {
    /**
     * Returns the default color that should be used for ripples.
     */
    @Composable
    public fun defaultColor(): Color

    /**
     * Returns the default [RippleAlpha] that will be used when calculating the alpha of the
     * ripple color.
     */
    @Composable
    public fun rippleAlpha(): RippleAlpha?

    public companion object {
        /**
         * Returns the ripple alpha for the given content color and theme. In a light theme the
         * choice depends on whether the content luminance is above 0.5.
         *
         * @param contentColor The current content color
         * @param lightTheme whether the colors are from a light or dark theme.
         */
        public fun rippleAlphaFor(contentColor: Color, lightTheme: Boolean): RippleAlpha? {
            // Dark themes always get RippleThemeKt.a() whatever the content luminance. Only light
            // themes branch on luminance.
            return if (lightTheme) {
                // Strictly above 0.5 selects b(), so a luminance of exactly 0.5 selects c().
                if (ColorBlend.luminance(contentColor) > 0.5) {
                    RippleThemeKt.b()
                } else {
                    RippleThemeKt.c()
                }
            } else {
                RippleThemeKt.a()
            }
        }

        /**
         * Returns the color to use as the ripple color based on the current [contentColor] and
         * the current light or dark theme.
         *
         * In a dark theme with a content luminance below 0.5, white is used instead of the
         * provided [contentColor]; otherwise [contentColor] is used directly.
         *
         * @param contentColor The current content color
         * @param lightTheme whether the colors are from a light or dark theme.
         */
        public fun adjustedContentColor(contentColor: Color, lightTheme: Boolean): Color {
            val contentLuminance = ColorBlend.luminance(contentColor)
            // In a dark theme, luminance 0.2 gives White, while 0.5 or above keeps contentColor.
            // Light themes always keep contentColor.
            return if (lightTheme || contentLuminance >= 0.5) {
                contentColor
            } else {
                Color.White
            }
        }
    }
}
