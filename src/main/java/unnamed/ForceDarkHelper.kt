/*
 * Stops the system from applying automatic force-dark to a given view.
 */
package unnamed

import android.view.View

object ForceDarkHelper {

    fun disableForceDark(view: View) {
        view.isForceDarkAllowed = false
    }
}
