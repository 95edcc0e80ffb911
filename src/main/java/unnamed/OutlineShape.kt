/*
 * Three outline forms, each compared by value: equals and hashCode use only the wrapped rect,
 * round rect or path, so outlines built from equal geometry are equal. RoundRectOutline also
 * builds a path when it is constructed, but leaves it null when isRoundRectRectangle reports a
 * plain rectangle.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

internal sealed class OutlineShape {

    class RectOutline(val rect: Rect) : OutlineShape() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RectOutline) return false
            return rect == other.rect
        }

        override fun hashCode(): Int = rect.hashCode()
    }

    class RoundRectOutline(val roundRect: yoa) : OutlineShape() {
        // If rounded rect is actually a rect, path will not be created
        val outline: PathShape? = if (roundRect.isRoundRectRectangle()) {
            null
        } else {
            PathFactory.create().also { it.appendRoundRect(roundRect) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoundRectOutline) return false
            // outline is derived entirely from roundRect, so comparing roundRect alone is enough.
            return roundRect == other.roundRect
        }

        override fun hashCode(): Int = roundRect.hashCode()
    }

    class PathOutline(val path: PathShape) : OutlineShape() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PathOutline) return false
            return path == other.path
        }

        override fun hashCode(): Int = path.hashCode()
    }
}
