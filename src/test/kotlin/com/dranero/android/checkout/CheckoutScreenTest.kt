package com.dranero.android.checkout

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import com.dranero.android.checkout.fragment.dsm.CheckoutContentFragment
import com.dranero.android.checkout.fragment.dsm.DeliveryWindowEmptyFragment
import com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod.PaymentSelectionComposeFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The classic checkout screen as the app reaches it: the signed-in seed user's cart opened from the
 * cart's checkout action on the main graph (router, then CheckoutContentFragment over the app's Koin
 * graph), priced and placed at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {

    @get:Rule
    val app = AppStartRule()


    /**
     * The app started, the checkout's configs showing the payment method and preselecting the first
     * delivery date; the main graph's host.
     */
    private fun checkoutShowingPaymentMethodAndFirstDate() = app.startWithCheckoutConfigs("\"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")

    private fun CheckoutContentFragment.summary() = binding.orderSummaryView.children.map { (it as TextView).text.toString() }.toList()

    private fun CheckoutContentFragment.paymentMethodText() =
        binding.paymentMethodView.findViewById<TextView>(R.id.paymentMethodDescription).text.toString()

    /** The screen priced the cart, shows the chosen payment method and lets the order be placed. */
    private fun CheckoutContentFragment.awaitReadyToPlace(total: String, paymentMethod: String) {
        waitFor("the summary's total $total (${summary()}; ${viewModel.configurationState.value}, ${viewModel.deliveryWindowsState.value}, ${viewModel.pricingState.value}, ${viewModel.loadingState.value})") {
            summary().lastOrNull()?.takeIf { it.filter(Char::isDigit).endsWith(total.filter(Char::isDigit)) }
        }
        waitFor("the payment method (${paymentMethodText()})") { paymentMethodText().takeIf { it == paymentMethod } }
        waitFor("the place-order button") { binding.submitButton.takeIf { it.isEnabled } }
    }

    private fun nextDeliveryDay(): String = (1L..7L).map { LocalDate.now().plusDays(it) }
        .first { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }.toString()

    /**
     * One start (the backend's address is the app's for the whole process): an order under the
     * seller's minimum is refused, then the cart made larger is checked out with another method,
     * chosen in the payment selection.
     */
    @Test
    fun `the account's cart is checked out with its payment method, refused under the minimum, and placed above it`() {
        org.robolectric.shadows.ShadowLog.stream = System.out // the app's log in the test report
        val host = checkoutShowingPaymentMethodAndFirstDate()

        // Under the minimum: the backend's refusal in the order dialog, the checkout stays open.
        // Two Lager 6-packs (7.50 each), cash on delivery chosen for the seller.
        app.openCheckout(host, quantity = 2)
        val small = host.classicCheckout()
        small.awaitReadyToPlace("15.00", "Cash on delivery")
        assertEquals(app.application.getString(R.string.checkout_continue_title), small.binding.submitButton.text.toString())
        small.binding.submitButton.also { assertTrue(it.isEnabled) }.performClick()
        val dialog = waitFor("the refusal") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("The minimum order is 20.00", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(R.id.checkoutContentFragment, host.navController.currentDestination?.id)
        assertTrue(app.backend.ordersOf("acc-1").none { it.has("cartId") })
        dialog.dismiss()
        host.navController.popBackStack()

        // Four six-packs, the method changed to bank slip in the payment selection that the
        // checkout's change button opens (a method that needs the order created: the button
        // submits at once): placed, and the order paid on the payment web view.
        app.openCheckout(host, quantity = 4)
        val opened = host.classicCheckout()
        opened.awaitReadyToPlace("30.00", "Cash on delivery")
        opened.binding.paymentMethodView.findViewById<View>(R.id.changePaymentButton).also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(R.id.paymentSelectionComposeFragment, host.navController.awaitDestination(R.id.paymentSelectionComposeFragment))
        val selection = waitFor("the payment selection") { host.childFragmentManager.primaryNavigationFragment as? PaymentSelectionComposeFragment }
        assertTrue(selection.view is ComposeView)
        val bankSlip = waitFor("the seller's methods") { selection.viewModel.state.value.paymentMethodList.firstOrNull { it.id == "BANK_SLIP" } }
        selection.onPaymentMethodSelected(bankSlip)
        selection.onFinishButtonClicked()
        assertEquals(R.id.checkoutContentFragment, host.navController.awaitDestination(R.id.checkoutContentFragment))
        val screen = host.classicCheckout("the checkout's screen again")
        screen.awaitReadyToPlace("30.00", "Bank slip")
        assertEquals(app.application.getString(R.string.checkout_submit_order_title), screen.binding.submitButton.text.toString())
        screen.binding.submitButton.also { assertTrue(it.isEnabled) }.performClick()

        assertEquals(R.id.paymentSelectionWebViewFragment, host.navController.awaitDestination(R.id.paymentSelectionWebViewFragment))
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals("BANK_SLIP", placed["paymentMethod"].asString)
        assertEquals(nextDeliveryDay(), placed["deliveryDate"].asString)
        val paid = host.navController.currentBackStackEntry!!.arguments!!
            .getParcelable<com.dranero.android.checkout.paymentselection.presentation.model.PaymentSelectionWebViewArguments>("payment_web_view_args")!!
        assertEquals(placed["orderNumber"].asString, paid.orderId)
    }

    /**
     * The classic checkout's no-delivery-date step (DeliveryWindowEmptyFragment), which the checkout's date
     * change opens for an express window. No window the checkout's mappers make is express (FLEX or REGULAR),
     * so the step is opened as that change opens it; its confirm leaves back to the checkout, still ready.
     */
    @Test
    fun `the classic no-delivery-date step leaves back to the checkout`() {
        val host = checkoutShowingPaymentMethodAndFirstDate()
        app.openCheckout(host)
        val screen = host.classicCheckout()
        screen.awaitReadyToPlace("30.00", "Cash on delivery")

        screen.navigation.navigateToDeliveryWindows()
        assertEquals(R.id.deliveryWindowEmptyFragment, host.navController.awaitDestination(R.id.deliveryWindowEmptyFragment))
        val step = waitFor("the no-delivery-date step") { host.childFragmentManager.primaryNavigationFragment as? DeliveryWindowEmptyFragment }
        step.binding.confirmButton.also { assertTrue(it.isEnabled) }.performClick()

        assertEquals(R.id.checkoutContentFragment, host.navController.awaitDestination(R.id.checkoutContentFragment))
        host.classicCheckout("the checkout again").awaitReadyToPlace("30.00", "Cash on delivery")
    }
}
