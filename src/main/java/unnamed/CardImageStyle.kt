package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The product image of a PAR card: its size and clip shape.
 */
data class CardImageStyle(
    val size: Dp = 64.dp,
    val shape: Shape = RoundedCornerShape(8.dp)
)
