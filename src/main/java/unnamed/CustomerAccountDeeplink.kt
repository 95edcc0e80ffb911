package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class CustomerAccountDeeplink(
    private val appActions: BaseAppActions
) : DeepLinkResult {

    override val bottomNavigationTab: BEESBottomNavigationTab
        get() = BEESBottomNavigationTab.MENU_MY_ACCOUNT

    override val path: String
        get() = "/customer/account"

    /**
     * Uses the default path matching for "/customer/account".
     */
    override fun matches(deeplink: Uri): Boolean = super.matches(deeplink)

    /**
     * The deeplink URI and activity are not read; the fixed path is always opened.
     */
    override fun openDeeplink(deeplink: Uri, activity: Activity?) {
        appActions.openCategory(path)
    }
}
