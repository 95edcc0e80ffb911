package unnamed

import android.content.Context
import android.net.Uri
import com.dranero.android.beesdatasource.datasource.payment.models.datatransfer.OrderInfoDataTransfer
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.checkout.entity.OrderSubmitted

/**
 * The payment module's ways out: back to the checkout, to the order placed, to the account or the
 * base app, to the payment app, and the orders handed to the payment's callbacks.
 */
interface PaymentNavigationActions {

    fun sendOrderInfo(orderInfoDataTransfer: Array<OrderInfoDataTransfer>)

    fun openPaymentApp(context: Context, packageUrl: String, storeUrl: String)

    fun navigateToCheckout(accountId: String, vendorId: String, cartId: String)

    fun exitToBaseApp()

    fun handleDeepLink(uri: Uri)

    fun handleOrderSubmitted(orderSubmitted: OrderSubmitted)

    fun navigateToAccount(accountNavigateEnum: AccountNavigateEnum)

    fun handleOrderSubmittedWithPoints(orderSubmitted: OrderSubmitted)
}
