/*
 * Routes links on the /search path to the app's search screen under the browse menu tab, passing a
 * fixed referrer.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * Links on "/search" open the search, with the deeplink as referrer.
 */
class SearchDeeplinkRoute(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = "/search"

    override fun bottomNavigationTab(): BEESBottomNavigationTab? = BEESBottomNavigationTab.MENU_BROWSE

    /**
     * The link itself and the activity are not read, so each handled link opens the same search.
     */
    override fun handle(deeplink: Uri, activity: Activity?) {
        appActions.openSearch(REFERRER)
    }

    companion object {
        /**
         * The referrer that marks a search as opened from a link.
         */
        private const val REFERRER = "DeepLink"
    }
}
