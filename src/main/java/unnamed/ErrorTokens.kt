/*
 * Fixed Material 3 token values for an error element: error container color, fully rounded
 * corners, 16dp by 6dp padding, small label type and on-error content color.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.ui.unit.dp

object ErrorTokens {
    val containerColor = ColorSchemeKeyTokens.Error
    val containerShape = ShapeKeyTokens.CornerFull
    val horizontalPadding = 16.dp
    val verticalPadding = 6.dp
    val labelTypography = TypographyKeyTokens.LabelSmall
    val onErrorColor = ColorSchemeKeyTokens.OnError
    /**
     * Aliases that always equal containerColor and containerShape.
     */
    val errorColor = containerColor
    val cornerShape = containerShape
}
