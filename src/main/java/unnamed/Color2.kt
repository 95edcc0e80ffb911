package unnamed

import androidx.compose.ui.graphics.Color

/** The rewards texts' colour. */
object Color2 {
    val primary = Color(0xFF000000)
}
