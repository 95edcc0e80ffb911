package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.ui.unit.dp

/**
 * Internal, so these tokens are visible only within this module.
 */
internal object OutlineDividerTokens {
    /**
     * Color token of the divider
     */
    val outlineVariantColor = ColorSchemeKeyTokens.OutlineVariant

    /**
     * Thickness of the divider
     */
    val dividerThickness = 1.0.dp
}
