package unnamed

import android.view.View
import android.view.ViewGroup

/** Sets [view]'s margins, in pixels: [vertical] above and below, [horizontal] at each side (views whose parent takes margins). */
fun setViewMargins(view: View, vertical: Int, horizontal: Int) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(horizontal, vertical, horizontal, vertical)
        view.layoutParams = it
    }
}
