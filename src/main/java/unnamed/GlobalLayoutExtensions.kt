package unnamed

import android.view.View
import android.view.ViewTreeObserver

/** Stops a global-layout listener of this view's tree. */
fun View.removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    viewTreeObserver.removeOnGlobalLayoutListener(listener)
}
