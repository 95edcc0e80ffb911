package unnamed

import android.view.View

/** Hides the view, keeping its space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}
