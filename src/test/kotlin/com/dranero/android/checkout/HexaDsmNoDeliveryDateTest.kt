/*
 * Drives the HexaDsm checkout through the app started under Robolectric, from opening it to a
 * placed order, for a seller with no delivery windows. AppStartRule supplies the host fragment,
 * its navigation controller and the backend whose stored orders are read at the end. Every view is
 * reached through waitFor, because loading and navigation finish later than the click that starts
 * them. The steps must run in order: the date button opens the empty-window step, that step's
 * action button returns to the checkout, and only once the checkout's state counts a date as
 * chosen is the place-order button expected to enable.
 */
package com.dranero.android.checkout

import android.view.View
import com.dranero.android.checkout.fragment.hexaDsm.DeliveryWindowEmptyHexaDsmFragment
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The HexaDsm checkout of a seller that offers no delivery date, with remote config allowing orders
 * without one: its date button opens the no-delivery-date step, whose button goes back to the
 * checkout, which then places the order without a date.
 */
@RunWith(RobolectricTestRunner::class)
class HexaDsmNoDeliveryDateTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `without delivery dates the step lets the HexaDsm checkout place the order without one`() {
        // Sends Robolectric's log output to standard output, so the app's logs appear in the test
        // run.
        org.robolectric.shadows.ShadowLog.stream = System.out
        // The delivery windows asked for a seller the account has no contract with: none.
        val host = app.startWithCheckoutConfigs(
            "\"hexaDsmEnabled\": true, \"showPaymentMethod\": true, \"submitOrderWithoutDeliveryDate\": true, ",
            deliveryWindows = "delivery-windows?vendorId=vendor-none"
        )
        // The returned cart id is compared at the end with the cartId of the placed order.
        val cartId = app.openCheckout(host, destination = R.id.checkoutContentHexaDsmFragment)
        val checkout = host.hexaDsmCheckout()
        // takeIf yields null while the button is not shown, so waitFor does not return the button
        // before then.
        val chooseDate = waitFor("the delivery date button") {
            checkout.view?.findViewById<View>(R.id.openDeliveryWindowButton)?.takeIf { it.isShown }
        }
        // The place-order button starts disabled, so its later enabling is caused by the no-date
        // step and not by the initial state.
        assertFalse(checkout.binding.checkoutButton.isEnabled)

        chooseDate.also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(R.id.deliveryWindowEmptyHexaDsmFragment, host.navController.awaitDestination(R.id.deliveryWindowEmptyHexaDsmFragment))
        // as? yields null until the primary navigation fragment is the step, so the wait covers
        // the fragment transaction.
        val step = waitFor("the no-delivery-date step") { host.childFragmentManager.primaryNavigationFragment as? DeliveryWindowEmptyHexaDsmFragment }
        step.binding.actionButton.also { assertTrue(it.isEnabled) }.performClick()

        host.navController.awaitDestination(R.id.checkoutContentHexaDsmFragment)
        // The checkout is looked up again after navigating back instead of reusing checkout.
        val back = host.hexaDsmCheckout("the checkout again")
        // A timeout in either wait is rethrown with the view model's current state added to its
        // message, and the original error is kept as the cause.
        try {
            waitFor("the checkout going on without a date") {
                (back.viewModel.currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded)?.takeIf { it.dateChosen }
            }
            waitFor("the place-order button") { back.binding.checkoutButton.takeIf { it.isEnabled } }.performClick()
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}: ${back.viewModel.currentState}", e)
        }

        assertEquals(R.id.orderSubmitSuccessHexaDsmFragment, host.navController.awaitDestination(R.id.orderSubmitSuccessHexaDsmFragment))
        // single fails if no order, or more than one order, carries a cartId.
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals(cartId, placed["cartId"].asString)
        // An order without a date has no deliveryDate key at all.
        assertFalse(placed.has("deliveryDate"))
    }
}
