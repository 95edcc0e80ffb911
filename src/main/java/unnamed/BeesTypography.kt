package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import com.dranero.android.fintech.invoice.utils.LocalBeesTypography

/**
 * The invoice screens' text styles, in the slot order BeesTheme fills them: six Barlow semibold
 * headings (5xl to sm), Work Sans regular body (lg, md, sm), semibold titles (lg, md, sm) and bold
 * headlines (xl, lg, md). Read inside BeesTheme through [typography] or [current].
 */
data class BeesTypography(
    val heading5xl: TextStyle,
    val heading4xl: TextStyle,
    val heading3xl: TextStyle,
    val heading2xl: TextStyle,
    val heading: TextStyle,
    val headingSm: TextStyle,
    val body: TextStyle,
    val bodyMd: TextStyle,
    val bodySm: TextStyle,
    val title: TextStyle,
    val titleMd: TextStyle,
    val titleSm: TextStyle,
    val headline: TextStyle,
    val headlineLg: TextStyle,
    val headlineMd: TextStyle
) {
    /** Captions are the small body text. */
    val caption: TextStyle get() = bodySm

    companion object {
        val typography: BeesTypography
            @Composable @ReadOnlyComposable get() = LocalBeesTypography.current

        val current: BeesTypography
            @Composable @ReadOnlyComposable get() = LocalBeesTypography.current
    }
}
