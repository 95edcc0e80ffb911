/*
 * Sends every link on the browse path to the browse module, on the browse tab. Neither the link's
 * query nor the calling activity affects where it goes.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * Links on "/browse" open the browse module.
 */
class BrowseDeeplinkHandler(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = "/browse"

    override fun bottomNavigationTab(): BEESBottomNavigationTab? = BEESBottomNavigationTab.MENU_BROWSE

    override fun handle(deeplink: Uri, activity: Activity?) {
        appActions.openBrowseModule()
    }
}
