package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * The same fixed cart path is used for every matching link.
 */
class CheckoutCartDeeplinkHandler(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = CHECKOUT_CART_PATH

    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_CART
    /**
     * The Uri and activity are not used; the cart opens with the path as its source.
     */
    override fun handle(deeplink: Uri, activity: Activity?) {
        appActions.openCart(path)
    }

    companion object {
        private const val CHECKOUT_CART_PATH = "/checkout/cart"
    }
}
