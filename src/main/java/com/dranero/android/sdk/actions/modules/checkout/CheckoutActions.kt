package com.dranero.android.sdk.actions.modules.checkout

import android.content.Context
import android.net.Uri
import com.dranero.android.beesdatasource.datasource.payment.models.datatransfer.OrderInfoDataTransfer
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.checkout.entity.OrderSubmitted

/**
 * Where the checkout leads out of itself: the payment selection and the card payment, the order
 * submitted (the HexaDsm one from the HexaDsm checkout), the account or invoices, a link, or back (built for the screen's NavController).
 */
interface CheckoutActions {

    fun openPaymentSelection(accountId: String, vendorId: String, cartId: String)

    fun openOrderSubmitted(orderSubmitted: OrderSubmitted)

    fun openCreditCard(orderInfo: Array<OrderInfoDataTransfer>)

    fun navigateToAccount(accountNavigateEnum: AccountNavigateEnum)

    fun openUrl(uri: Uri)

    /** The app of [packageName] when it is installed, else its page at [storeUrl]. */
    fun openAppOrStore(context: Context, packageName: String, storeUrl: String)

    fun navigateBack()
}
