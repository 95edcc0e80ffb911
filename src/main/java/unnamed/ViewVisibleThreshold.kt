package unnamed

import android.graphics.Rect
import android.view.View

/** Whether this view is shown and more than [threshold] of its height is on screen (0: any part of it). */
fun View.isViewVisible(threshold: Float): Boolean {
    val visible = Rect()
    if (!isShown || !getLocalVisibleRect(visible) || height == 0) return false
    return visible.height().toFloat() / height > threshold
}
