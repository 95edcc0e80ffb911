package unnamed

import android.view.View

/**
 * Padding helpers of the View components, in pixels.
 */
object ViewPadding {

    /** The same padding left and right, and the same top and bottom. */
    fun setPadding(view: View, horizontal: Int, vertical: Int) {
        view.setPadding(horizontal, vertical, horizontal, vertical)
    }

    /** Start and end padding, and the same top and bottom. */
    fun setPadding(view: View, start: Int, end: Int, vertical: Int) {
        view.setPaddingRelative(start, vertical, end, vertical)
    }

    /** Vertical padding first, then horizontal. */
    fun applyPadding(view: View, vertical: Int, horizontal: Int) {
        setPadding(view, horizontal, vertical)
    }
}
