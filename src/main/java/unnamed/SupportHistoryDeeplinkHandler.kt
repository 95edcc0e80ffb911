/*
 * Handles the support request history deep link by opening its path through BaseAppActions,
 * ignoring the incoming Uri and activity, and ties it to the my-account menu tab.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class SupportHistoryDeeplinkHandler(
    private val appActions: BaseAppActions
) : DeepLinkResult {
    override val path: String
        get() = "/support/requests/history"

    override fun canHandle(deeplink: Uri): Boolean = super.canHandle(deeplink)

    override fun handle(deeplink: Uri, activity: Activity?) {
        appActions.openCategory(path)
    }

    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_MY_ACCOUNT
}
