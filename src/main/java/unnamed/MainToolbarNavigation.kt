package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar
import com.dranero.android.beesdsm.components.toolbar.BeesToolbarType

/**
 * How the main screen's toolbar and bottom bar follow the destination shown.
 */

/**
 * Every destination but the sign-in one is reached by a signed-in user.
 */
fun NavDestination.isLogged(): Boolean = id != R.id.loginDestination

private fun NavDestination.isHome(): Boolean = id == R.id.homeFragment || id == R.id.dsmHomeFragment

private fun NavDestination.isGraphStart(): Boolean = parent?.startDestinationId == id

/**
 * The back arrow shows below the start of a graph, unless showNavigation is off.
 */
fun BeesToolbar.setBeesToolbarNavigation(destination: NavDestination, showNavigation: Boolean) {
    setBackButtonVisible(showNavigation && !destination.isGraphStart())
}

/**
 * The homes show search and the cart; other screens their title and the cart.
 */
fun BeesToolbar.setBeesToolbarMenuVisibility(destination: NavDestination) {
    setSearchVisible(destination.isHome())
    setTruckIconVisible(true)
}

/**
 * The homes use the toolbar's home mode (with the account selector), the others the default one.
 */
fun BeesToolbar.setModeSelector(destination: NavDestination) {
    setType(if (destination.isHome()) BeesToolbarType.HOME else BeesToolbarType.DEFAULT)
}

/**
 * The toolbar's navigation icon goes back, except on a top-level destination of the configuration.
 */
fun BeesToolbar.setupBeesToolbarNavigation(
    navController: NavController,
    appBarConfiguration: AppBarConfiguration,
    onBack: () -> Unit
) {
    setNavigationOnClickListener {
        val current = navController.currentDestination ?: return@setNavigationOnClickListener
        if (!appBarConfiguration.isTopLevelDestination(current)) onBack()
    }
}

/**
 * The bottom bar shows on the screens of a signed-in user.
 */
fun View.updateBottomNavigationVisibility(destination: NavDestination) {
    isVisible = destination.isLogged()
}
