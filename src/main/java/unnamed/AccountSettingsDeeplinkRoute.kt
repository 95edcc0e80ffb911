/*
 * Deeplink route for the account settings path: it selects the My Account menu tab for the bottom
 * navigation and asks the app actions to show settings, using neither the Uri nor the activity.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * Links on "/customer/account/settings" open the settings.
 */
class AccountSettingsDeeplinkRoute(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = "/customer/account/settings"

    override fun bottomNavigationTab(): BEESBottomNavigationTab? = BEESBottomNavigationTab.MENU_MY_ACCOUNT

    override fun handle(deeplink: Uri, activity: Activity?) {
        appActions.setSettings()
    }
}
