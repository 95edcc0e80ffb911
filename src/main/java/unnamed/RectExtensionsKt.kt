/*
 * Copies a MutableRect's left, top, right and bottom into an immutable Compose Rect.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

fun MutableRect.toRect(): Rect {
    return Rect(left, top, right, bottom)
}
