/*
 * Handles "/store" links: it reports the browse tab as its bottom tab and hands the storeUrl query
 * parameter to openStore.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * Links on "/store" open the store whose address the `storeUrl` parameter gives.
 */
class StoreDeeplinkRoute(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = "/store"

    override fun bottomNavigationTab(): BEESBottomNavigationTab? = BEESBottomNavigationTab.MENU_BROWSE

    override fun handle(deeplink: Uri, activity: Activity?) {
        // A link without storeUrl passes null; the activity argument is not used.
        appActions.openStore(deeplink.getQueryParameter("storeUrl"))
    }
}
