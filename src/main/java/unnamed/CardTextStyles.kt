package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The text sizes of a home card: its title and its call to action.
 */
object CardTextStyles {
    val titleStyle = TextStyle(fontSize = 16.sp)
    val ctaStyle = TextStyle(fontSize = 14.sp)
}
