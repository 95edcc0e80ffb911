package unnamed

import androidx.compose.runtime.Composable

/**
 * Implementers emit their composable UI from content().
 */
interface ContentSlot {

  /**
   * Show actual content
   */
  @Composable
  fun content()
}
