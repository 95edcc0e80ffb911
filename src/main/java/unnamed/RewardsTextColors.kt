package unnamed

import androidx.compose.ui.graphics.Color

/** The rewards texts' colour. */
object RewardsTextColors {
    val primary = Color(0xFF000000)
}
