/*
 * System font family whose toString returns the fixed label FontFamily.Default.
 */
package unnamed

import androidx.compose.ui.text.font.SystemFontFamily

internal class DefaultFontFamily : SystemFontFamily() {
    override fun toString() = "FontFamily.Default"
}
