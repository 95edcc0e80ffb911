/*
 * Deep-link handler for the customer account path: it selects the my-account menu tab and, when
 * handling a link, asks the app actions to open that path.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class CustomerAccountDeeplink(
    private val appActions: BaseAppActions
) : DeepLinkResult {

    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_MY_ACCOUNT

    override val path: String
        get() = "/customer/account"

    override fun canHandle(deeplink: Uri): Boolean = super.canHandle(deeplink)

    /**
     * The URI and the activity are ignored; only the fixed path is passed on.
     */
    override fun handle(deeplink: Uri, activity: Activity?) {
        appActions.openCategory(path)
    }
}
