/*
 * Declares converting local rectangles to window coordinates and suspending on bounds.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

interface LocalRectProvider {
    fun toWindowRect(localRect: Rect): Rect

    suspend fun awaitBounds(localRect: () -> Rect)
}
