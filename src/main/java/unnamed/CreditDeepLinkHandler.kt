/*
 * Handles the "/credit" deep link under the My Account bottom tab.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class CreditDeepLinkHandler(private val appActions: BaseAppActions): DeepLinkResult {

    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_MY_ACCOUNT

    override fun handle(deeplink: Uri, activity: Activity?) {
        // Passes the whole URI string on and ignores the activity.
        appActions.openCategory(deeplink.toString())
    }

    override val path: String
        get() = "/credit"
}
