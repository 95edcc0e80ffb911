package com.dranero.android.checkout

import android.view.View
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.OrderState
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The HexaDsm checkout as the app reaches it: with remote config's hexaDsmEnabled, the cart's
 * checkout action opens the router, which opens CheckoutContentHexaDsmFragment over the app's
 * Koin graph; the cart is priced on the seller's first delivery date and its order placed, with the
 * payment method chosen for the seller, at the backend stand-in; the placed order is confirmed on
 * the HexaDsm order-submitted screen, whose button leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class HexaDsmCheckoutScreenTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()


    /** The app started, the checkout's configs turning the HexaDsm screen on; the main graph's host. */
    private fun startHexaDsmCheckout() = app.startWithCheckoutConfigs("\"hexaDsmEnabled\": true, \"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, \"deliveryInstructions\": {\"enabled\": true, \"limit\": 60}, ")

    private fun nextDeliveryDay(): String = (1L..7L).map { LocalDate.now().plusDays(it) }
        .first { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }.toString()

    @Test
    fun `the HexaDsm checkout prices the cart on the first delivery date and places its order`() {
        org.robolectric.shadows.ShadowLog.stream = System.out // the app's log in the test report
        val host = startHexaDsmCheckout()
        val start = host.navController.currentDestination!!.id
        // Four Lager 6-packs, cash on delivery chosen for the seller, as the payment selection keeps it.
        val cartId = app.openCheckout(host, destination = R.id.checkoutContentHexaDsmFragment)
        val checkout = host.hexaDsmCheckout()
        try {
            waitFor("the priced cart") {
                (checkout.viewModel.currentState.orderState as? OrderState.LoadedState)?.takeIf { it.orderInfo.orderSummary?.total?.compareTo(BigDecimal("30.00")) == 0 }
            }
            waitFor("the place-order button") { checkout.binding.checkoutButton.takeIf { it.isEnabled } }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}: ${checkout.viewModel.currentState}", e)
        }
        // The seller's row is the first commit's VendorDisplay: the seller's picture and name.
        main = host.requireActivity() as com.dranero.android.tapwiser.ui.MainActivity
        tagged("vendorImage")
        assertEquals(checkout.viewModel.currentState.vendor!!.name, tagged("vendorDisplayName").text())
        // Delivery instructions are typed with the toolbar out of the way, and kept when the order is placed.
        val instructions = checkout.binding.deliveryInstructionsView.binding
        assertTrue(instructions.editTextDeliveryInstructions.isEnabled)
        instructions.editTextDeliveryInstructions.requestFocus()
        assertEquals(View.GONE, checkout.binding.customToolbar.visibility)
        instructions.editTextDeliveryInstructions.setText("Back door")
        assertEquals("9/60", instructions.textCounter.text.toString())
        checkout.binding.checkoutButton.also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(View.VISIBLE, checkout.binding.customToolbar.visibility)
        assertEquals("Back door", checkout.viewModel.getDeliveryInstructions())

        assertEquals(R.id.orderSubmitSuccessHexaDsmFragment, host.navController.awaitDestination(R.id.orderSubmitSuccessHexaDsmFragment))
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals(nextDeliveryDay(), placed["deliveryDate"].asString)
        assertEquals("CASH", placed["paymentMethod"].asString)
        assertEquals(cartId, placed["cartId"].asString)

        assertTrue(tagged("orderNumber").text()!!.endsWith(placed["orderNumber"].asString))
        assertTrue(tagged("orderTotal").text()!!.filter(Char::isDigit).endsWith("3000"))
        // Without multi-contract the button leaves the confirmation for where the checkout began.
        tagged("floatingButton").click()
        assertEquals(start, host.navController.awaitDestination(start))
    }
}
