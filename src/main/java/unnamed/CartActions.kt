/*
 * Callbacks a cart screen calls to edit an item's type, remove an item, open a product's detail,
 * or cancel a pending pricing update.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.cart.analytics.utils.ProductRemovalMethod
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor

interface CartActions {

    fun editCartItemType(productCommons: ProductCommons, index: Int, typeEditor: TypeEditor)

    fun cancelUpdateOrderPricing()

    fun openProductDetail(productId: String, containerPosition: Int, productType: ProductType)

    fun removeCartItem(productCommons: ProductCommons, productRemovalMethod: ProductRemovalMethod)
}
