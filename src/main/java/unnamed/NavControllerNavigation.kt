package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

private const val TAG = "Navigation"

/**
 * The main graph's navigation options: a destination already on top is reused, not stacked again.
 */
fun defaultNavOptions(): NavOptions = navOptions {
    launchSingleTop = true
}

/**
 * Navigates only when the graph knows the direction's action or destination from where the user
 * is; otherwise the request is logged and dropped instead of throwing.
 */
fun NavController.navigateSafely(directions: NavDirections, navOptions: NavOptions? = null) {
    try {
        navigate(directions.actionId, directions.arguments, navOptions)
    } catch (e: IllegalArgumentException) {
        Log.w(TAG, "No destination for ${directions.actionId} from ${currentDestination?.id}", e)
    }
}

/** A rewards screen's move (RewardsNavigatorImpl): a direction the graph lacks from here is logged and dropped. */
fun NavController.navigateTo(directions: NavDirections) = navigateSafely(directions)

fun NavController.navigateToId(destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    navigate(destinationId, args, navOptions)
}

/**
 * A uri that no destination of the graph answers is logged and dropped.
 */
fun NavController.navigateToUri(uri: Uri, navOptions: NavOptions? = null) {
    try {
        navigate(NavDeepLinkRequest.Builder.fromUri(uri).build(), navOptions)
    } catch (e: IllegalArgumentException) {
        Log.w(TAG, "No destination for $uri", e)
    }
}
