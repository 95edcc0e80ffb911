/*
 * Declares a callback for receiving an updated cart Overview.
 */
package unnamed

import com.dranero.android.cart.entity.Overview

interface OverviewListener {
    fun onOverviewUpdated(overview: Overview)
}
