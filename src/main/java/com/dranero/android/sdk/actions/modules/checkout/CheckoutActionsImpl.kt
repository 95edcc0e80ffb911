package com.dranero.android.sdk.actions.modules.checkout

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.dranero.android.beesdatasource.datasource.payment.models.datatransfer.OrderInfoDataTransfer
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentSelectionWebViewArguments
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.checkout.R
import unnamed.ActionIds
import unnamed.AppNavigationActions

class CheckoutActionsImpl(
    private val navController: NavController,
    private val baseAppActions: BaseAppActions,
) : CheckoutActions {

    override fun openPaymentSelection(accountId: String, vendorId: String, cartId: String) {
        navController.navigate(
            ActionIds.paymentSelection,
            bundleOf("accountId" to accountId, "vendorId" to vendorId, "cartId" to cartId)
        )
    }

    /**
     * The placed order's checkout leaves the back stack: back from the confirmation returns to where the checkout began.
     * The HexaDsm checkout's order is confirmed on the HexaDsm screen. An order whose method (pay with points aside)
     * must have its order created is paid on the payment web view instead, as the payment navigation's rule says.
     */
    override fun openOrderSubmitted(orderSubmitted: OrderSubmitted) {
        val checkout = navController.currentDestination?.id ?: return
        val mustHaveOrderCreated = orderSubmitted.paymentMethod?.filterNot { it.paymentMethod == "PAY_WITH_POINTS" }
            ?.firstOrNull()?.metadata?.bees?.mustHaveOrderCreated == true
        navController.navigate(
            if (mustHaveOrderCreated) {
                AppNavigationActions.actionOpenPaymentSelectionWebView(
                    PaymentSelectionWebViewArguments(orderSubmitted.orderNumber, orderSubmitted.total.toDouble(), "Checkout")
                )
            } else if (checkout == R.id.checkoutContentHexaDsmFragment) {
                AppNavigationActions.actionOpenOrderSubmitSuccessHexaDsmScreen(orderSubmitted)
            } else {
                AppNavigationActions.actionOpenCheckoutScreenSuccess(orderSubmitted)
            },
            navOptions { popUpTo(checkout) { inclusive = true } }
        )
    }

    /**
     * The gateway's page of the payment the checkout has just kept in memory (method, seller, total),
     * for the current account; its result comes back to the checkout. The order's lines are the
     * card screen's summary, which the gateway's page does not show.
     */
    override fun openCreditCard(orderInfo: Array<OrderInfoDataTransfer>) {
        navController.navigate(ActionIds.actionOpenPaymentSelectionGateway)
    }

    override fun navigateToAccount(accountNavigateEnum: AccountNavigateEnum) {
        // Every value other than AccountPage opens the invoices path.
        baseAppActions.openCategory(
            if (accountNavigateEnum == AccountNavigateEnum.AccountPage) "/customer/account"
            else "/invoices"
        )
    }

    override fun openUrl(uri: Uri) {
        baseAppActions.openCategory(uri.toString())
    }

    override fun openAppOrStore(context: Context, packageName: String, storeUrl: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun navigateBack() {
        navController.popBackStack()
    }
}
