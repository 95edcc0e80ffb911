package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum

/**
 * What the cart screen asks of the cart host: checkout of a seller's cart, the overview, a product,
 * leaving the cart, the account, a seller's store, and back.
 */
interface CartNavCallbacks {
    fun onCartClick(cartId: String, vendorId: String)

    fun onBackToOverview()

    fun onProductClick(id: String, position: Int, type: ProductType)

    fun onCloseCart()

    fun onAccountNavigate(accountNavigateEnum: AccountNavigateEnum)

    fun onSellerClick(vendorId: String)

    fun navigateUp()
}
