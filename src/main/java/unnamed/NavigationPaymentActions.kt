/*
 * Implements payment-flow navigation by delegating to a NavController, the base app's browse and
 * category actions, a payment-order callback and a deep-link processor. After an order is
 * submitted, both handlers pop back past the payment selection destination. They then either open
 * the payment web view or show a success screen, depending on a flag on the first payment method
 * that is not paid with points. External payment apps are launched by package name, falling back
 * to a store URL. Deep links stay in the app unless the processor finds no handler or a categories
 * handler, in which case the browse module opens.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.datasource.payment.models.datatransfer.OrderInfoDataTransfer
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentSelectionWebViewArguments
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions

class NavigationPaymentActions(
    private val navController: NavController,
    private val baseAppActions: BaseAppActions,
    private val paymentSelectionActions: PaymentOrderCallbacks,
    private val deeplinkProcessor: DeepLinkProcessor
) : PaymentNavigationActions {

    override fun sendOrderInfo(orderInfoDataTransfer: Array<OrderInfoDataTransfer>) {
        paymentSelectionActions.onOrdersUpdated(orderInfoDataTransfer)
    }

    override fun openPaymentApp(context: Context, packageUrl: String, storeUrl: String) {
        // Any Throwable raised while resolving or starting the app's launch intent is caught, and
        // storeUrl is opened in a viewing activity instead.
        try {
            val intent = context.packageManager.getLaunchIntentForPackage(packageUrl).also {
                it?.addFlags(FLAGS)
            }
            context.startActivity(intent)
        } catch (e: Throwable) {
            val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)).also {
                it.addFlags(FLAGS)
            }
            context.startActivity(storeIntent)
        }
    }

    override fun navigateToCheckout(accountId: String, vendorId: String, cartId: String) {
        navController.navigate(
            AppNavigationActions.actionCartToCheckout(cartId, vendorId)
        )
    }

    override fun exitToBaseApp() {
        baseAppActions.openBrowseModule(true)
    }

    /**
     * The processor chooses the handler. When there is a non-null handler other than
     * CategoriesDeeplinkHandler, the current destination is popped before the URI is handled. A
     * null handler or a categories handler sends the user to the browse module.
     */
    override fun handleDeepLink(uri: Uri) {
        val handler = deeplinkProcessor.process(uri)
        if (handler != null && handler !is CategoriesDeeplinkHandler) {
            navController.popBackStack()
            deeplinkProcessor.handle(uri, handler, null)
        } else {
            baseAppActions.openBrowseModule(true)
        }
    }

    override fun handleOrderSubmitted(orderSubmitted: OrderSubmitted) {
        // The pop is inclusive, so the payment selection destination is removed too, and Back does
        // not return to it.
        navController.popBackStack(
            ActionIds.paymentSelection,
            true
        )
        // Only the first method that is not PAY_WITH_POINTS is checked. A null list, no such
        // method, or a null flag anywhere in the chain all count as false. Example: for
        // [PAY_WITH_POINTS, card with mustHaveOrderCreated=true], the web view opens.
        if (orderSubmitted.paymentMethod?.filterNot {
                it.paymentMethod == "PAY_WITH_POINTS"
            }?.firstOrNull()?.metadata?.bees?.mustHaveOrderCreated == true) {

            navigateToPaymentWebView(
                orderSubmitted.orderNumber,
                orderSubmitted.total.toDouble(),
                "Checkout"
            )
        } else {
            navController.navigate(
                AppNavigationActions.actionOpenCheckoutScreenSuccess(orderSubmitted),
            )
        }
    }

    override fun navigateToAccount(accountNavigateEnum: AccountNavigateEnum) {
        baseAppActions.openCategory(
            when (accountNavigateEnum) {
                // Every enum value other than AccountPage maps to "/invoices".
                AccountNavigateEnum.AccountPage -> "/customer/account"
                else -> "/invoices"
            }
        )
    }

    /**
     * Same branching as handleOrderSubmitted, but the non-web-view path opens a different success
     * screen.
     */
    override fun handleOrderSubmittedWithPoints(orderSubmitted: OrderSubmitted) {
        navController.popBackStack(
            ActionIds.paymentSelection,
            true
        )
        if (orderSubmitted.paymentMethod?.filterNot {
                it.paymentMethod == "PAY_WITH_POINTS"
            }?.firstOrNull()?.metadata?.bees?.mustHaveOrderCreated == true) {

            navigateToPaymentWebView(
                orderSubmitted.orderNumber,
                orderSubmitted.total.toDouble(),
                "Checkout"
            )
        } else {
            navController.navigate(
                AppNavigationActions.actionOpenOrderSubmitSuccessHexaDsmScreen(orderSubmitted),
            )
        }
    }

    /**
     * The order number is used as the order id, and the total is converted to Double for the web
     * view arguments. Both submit handlers pass "Checkout" as the reference.
     */
    fun navigateToPaymentWebView(orderId: String, orderTotal: Double, reference: String) {
        navController.navigate(
            AppNavigationActions.actionOpenPaymentSelectionWebView(
                PaymentSelectionWebViewArguments(
                    orderId,
                    orderTotal,
                    reference
                )
            )
        )
    }

    companion object {
        /**
         * NEW_TASK lets startActivity launch these activities from a non-Activity context.
         */
        private const val FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
    }
}
