/*
 * Deep link handler for the order history path, shown under the My Account bottom tab.
 */
package unnamed

import android.app.Activity
import android.net.Uri

import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class OrderHistoryDeeplink(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = "/sales/order/history"

    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_MY_ACCOUNT

    /**
     * The incoming URI and activity are ignored. The category opened is always the fixed path
     * string.
     */
    override fun handle(deeplink: Uri, activity: Activity?) {
        appActions.openCategory(path)
    }
}
