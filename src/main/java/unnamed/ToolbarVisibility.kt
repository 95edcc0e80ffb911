package unnamed

import android.view.View
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar

/** The main toolbar shown while a screen is started, and hidden when it stops. */
fun BeesToolbar.showToolbar() {
    visibility = View.VISIBLE
}

fun BeesToolbar.hideToolbar() {
    visibility = View.GONE
}
