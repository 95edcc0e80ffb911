/*
 * Handles deep links on the /customer/poc/register path and names the browse menu as their bottom
 * tab. It reads the vendorId and 3p query parameters and passes both to
 * BaseAppActions.setAccountLabel.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class RegisterDeeplinkHandler(private val baseAppActions: BaseAppActions) : DeepLinkResult {
    override val path: String = "/customer/poc/register"
    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_BROWSE
    override fun handle(deeplink: Uri, activity: Activity?) {
        val vendorId = deeplink.getQueryParameter("vendorId")
        // vendorId is null when absent. Under Android's Uri rules, 3p is false when absent,
        // "false" or "0", and true for any other value.
        val is3p = deeplink.getBooleanQueryParameter("3p", false)
        baseAppActions.setAccountLabel(is3p, vendorId)
    }

}
