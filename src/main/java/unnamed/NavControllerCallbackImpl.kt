package unnamed

import androidx.navigation.NavController
import com.dranero.android.browse.enums.BrowseDeepLink

/**
 * The browse deeplink listener: once the main screen's controller is attached, a pending browse
 * deeplink (browse://…) that the app was opened with is opened in it.
 */
class NavControllerCallbackImpl(
    private val deeplinkState: DeeplinkState
) : NavControllerCallback {

    override fun onNavControllerAttached(navController: NavController) {
        val uri = deeplinkState.uri ?: return
        if (BrowseDeepLink.values().none { it.deepLink == uri.toString() }) return
        deeplinkState.clear()
        navController.navigateToUri(uri)
    }
}
