package unnamed

import androidx.navigation.NavController

/**
 * Callback interface for handling [NavController] related events.
 */
interface NavControllerCallback {
    /**
     * Receives the [NavController] instance.
     */
    fun onNavControllerAttached(navController: NavController)
}
