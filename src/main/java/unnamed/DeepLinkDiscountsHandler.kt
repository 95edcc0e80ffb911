/*
 * Handles the discounts deep link by opening the cart with the "/discounts" path, and ties it to
 * the promotions tab of the bottom navigation.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class DeepLinkDiscountsHandler(
    private val appActions: BaseAppActions
) : DeepLinkResult {
    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_PROMOTIONS

    /**
     * Delegates unchanged to the default canHandle inherited from DeepLinkResult.
     */
    override fun canHandle(deeplink: Uri) = super.canHandle(deeplink)

    override val path: String
        get() = "/discounts"

    /**
     * The uri and activity are ignored; the cart is always opened with the fixed path.
     */
    override fun handle(deeplink: Uri, activity: Activity?) {
        appActions.openCart(path)
    }
}
