package unnamed

import androidx.compose.ui.unit.dp

/**
 * Shared base spacing unit of 8dp.
 */
object Spacing {
    val spacing = 8.dp
}
