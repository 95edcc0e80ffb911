package unnamed

import android.app.Activity
import android.net.Uri

/**
 * The first route of the table (in its order) that answers the deeplink handles it; the session
 * keeps the bottom-menu tab that the route opens under.
 */
class DeepLinkProcessorImpl(
    private val routes: List<DeepLinkResult>,
    private val sessionProvider: SessionProvider
) : DeepLinkProcessor {

    override fun process(deeplink: Uri): DeepLinkResult? = routes.firstOrNull { it.canHandle(deeplink) }

    override fun handle(deeplink: Uri, route: DeepLinkResult, activity: Activity?) {
        sessionProvider.updateBottomNavigationTab(route.bottomNavigationTab())
        route.handle(deeplink, activity)
    }
}
