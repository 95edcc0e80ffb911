package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * Links on "/support" open the help center in my account, by its path.
 */
class HelpCenterDeeplinkRoute(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = "/support"

    override fun bottomNavigationTab(): BEESBottomNavigationTab? = BEESBottomNavigationTab.MENU_MY_ACCOUNT

    override fun handle(deeplink: Uri, activity: Activity?) {
        appActions.openCategory(path)
    }
}
