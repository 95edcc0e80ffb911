package unnamed

import android.view.View
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar

/** The main toolbar shown again, as the screen under a popup has it. */
fun BeesToolbar.resetToolbar() {
    visibility = View.VISIBLE
}
