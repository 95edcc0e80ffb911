/*
 * Handles deep links whose path is exactly /mixandmatch and ties them to the promotions bottom
 * tab; handling reads the id query parameter and picks the matching BaseAppActions call.
 */
package unnamed

import android.app.Activity
import android.net.Uri

import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class MixAndMatchDeepLinkHandler(
    private val appActions: BaseAppActions
) : DeepLinkResult {
    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_PROMOTIONS

    override val path: String
        get() = "/mixandmatch"

    /**
     * The path must match exactly, and query, scheme and host are ignored, so a trailing slash
     * fails the match.
     */
    override fun canHandle(deeplink: Uri): Boolean = deeplink.path == path

    override fun handle(deeplink: Uri, activity: Activity?) {
        val id = deeplink.getQueryParameter("id")
        // With no "id" query parameter, the promotions open; otherwise the id
        // goes to openDeepLink with source "DeepLink".
        if (id == null) {
            appActions.openDeals(false)
        } else {
            appActions.openDeepLink(id, 0, "DeepLink")
        }
    }

}
