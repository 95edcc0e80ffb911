package unnamed

import com.dranero.android.crs.navigation.actions.CustomerSupportActions

/**
 * The host's actions the support feature calls back (opening the host's screens), as its configuration
 * hands them over; null until then.
 */
object C2CustomerSupportActionDispatcher {

    var actions: CustomerSupportActions? = null
        private set

    fun set(actions: CustomerSupportActions?) {
        this.actions = actions
    }
}
