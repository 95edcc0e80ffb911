/*
 * Matches links on the /promotions path, selects the promotions menu tab and opens deals through
 * the base app actions.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * Links on "/promotions" open the promotions under their menu tab.
 */
class PromotionsDeeplinkRoute(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = "/promotions"

    override fun bottomNavigationTab(): BEESBottomNavigationTab? = BEESBottomNavigationTab.MENU_PROMOTIONS

    override fun handle(deeplink: Uri, activity: Activity?) {
        // The link's URI and the activity are not read, so query parameters change nothing.
        appActions.openDeals(false)
    }
}
