/*
 * Static StaticLayout helpers: one puts line-break and word-break styles on a builder through a
 * LineBreakConfig, the other reads a layout's fallback line spacing setting.
 */
package unnamed

import android.graphics.text.LineBreakConfig
import android.text.StaticLayout

object TextLayoutUtils {
    @JvmStatic
    fun setLineBreakStyles(
        builder: StaticLayout.Builder,
        lineBreakStyle: Int,
        lineBreakWordStyle: Int
    ) {
        // LineBreakConfig needs Android API 33 or later, so callers must guard this call.
        val lineBreakConfig =
            LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build()
        builder.setLineBreakConfig(lineBreakConfig)
    }

    @JvmStatic
    fun isFallbackLineSpacingEnabled(layout: StaticLayout): Boolean {
        return layout.isFallbackLineSpacingEnabled
    }
}
