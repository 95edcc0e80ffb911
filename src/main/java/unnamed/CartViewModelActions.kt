package unnamed

import androidx.navigation.NavController
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.sdk.actions.modules.cart.CartActions

/**
 * What the cart host's screens do on the user's taps: within the host (back, close) on its
 * NavController, and out of the cart (checkout, a product, a seller's store, the account, the POC
 * tray) through the cart's actions.
 */
class CartViewModelActions(
    private val navController: NavController,
    private val cartNavigator: CartActions
) {

    fun openPoCTray() {
        cartNavigator.openPoCTray()
    }

    fun onBackClick() {
        navController.navigateUp()
    }

    fun onCartClick(cartId: String, vendorId: String) {
        cartNavigator.navigateToRoute(cartId, vendorId)
    }

    suspend fun onSellerClick(vendorId: String) {
        cartNavigator.cartToStoreHome(vendorId)
    }

    fun onRegularProductClick(id: String, position: Int) {
        cartNavigator.openProductDetails(id, position)
    }

    fun onOtherProductClick(id: String, position: Int) {
        cartNavigator.openProduct(id, position)
    }

    fun onCloseCart() {
        navController.popBackStack()
    }

    fun onAccountNavigate(accountNavigateEnum: AccountNavigateEnum) {
        cartNavigator.navigateToAccount(accountNavigateEnum)
    }
}
