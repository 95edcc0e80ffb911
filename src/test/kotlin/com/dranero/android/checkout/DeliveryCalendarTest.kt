/*
 * Starts the app to its main screen with the HexaDsm checkout, the payment method and a
 * pre-selected delivery date turned on. It opens the checkout for a cart and goes into the
 * delivery calendar through the checkout's change link. Calendar cells are found by tag, which is
 * the day's start in epoch milliseconds. After the last expected day is picked and confirmed, the
 * test waits for the checkout's state to carry that date, places the order and checks the date the
 * backend recorded.
 */
package com.dranero.android.checkout

import android.view.View
import com.dranero.android.checkout.fragment.dsm.DeliveryCalendarFragment
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FragmentCalendarBinding

/**
 * The HexaDsm checkout's delivery date changed in the calendar: the seller's days (Mondays and
 * Thursdays) marked, the others closed, the later day picked is priced, confirmed back to the
 * checkout and placed with the order.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryCalendarTest {

    /**
     * Starts the app for each test and provides the Koin graph and backend that the support
     * helpers and the final check use.
     */
    @get:Rule
    val app = AppStartRule()

    /**
     * Days 1 to 14 after today, so today is never included. Any fourteen consecutive days hold
     * each weekday twice, so the list always has four days: two Mondays and two Thursdays.
     */
    private fun deliveryDays(): List<LocalDate> = (1L..14L).map { LocalDate.now().plusDays(it) }
        .filter { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }

    /**
     * Midnight at the start of the day in the system zone, in epoch milliseconds, which is the
     * form the calendar's cell tags are compared with.
     */
    private fun millis(day: LocalDate) = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun `a day chosen in the calendar goes with the placed order`() {
        // The configs string ends in a comma and a space because it is inserted at the front of
        // the configuration's existing configs object.
        val host = app.startWithCheckoutConfigs("\"hexaDsmEnabled\": true, \"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        app.openCheckout(host, destination = R.id.checkoutContentHexaDsmFragment)
        val checkout = host.hexaDsmCheckout()
        // The first day is chosen already: its change link opens the calendar.
        waitFor("the delivery date's change link") {
            // takeIf yields null until the link is both shown and enabled, so waitFor keeps
            // polling until then.
            checkout.view?.findViewById<View>(R.id.changeDeliveryDateButton)?.takeIf { it.isShown && it.isEnabled }
        }.performClick()

        assertEquals(R.id.deliveryCalendarFragment, host.navController.awaitDestination(R.id.deliveryCalendarFragment))
        val calendar = waitFor("the calendar") { host.childFragmentManager.primaryNavigationFragment as? DeliveryCalendarFragment }
        val binding = FragmentCalendarBinding.bind(calendar.requireView())
        // first is the day already chosen on the checkout, and later is the last of the four
        // expected days.
        val (first, later) = deliveryDays().let { it.first() to it.last() }
        assertTrue(binding.calendar.findViewWithTag<View>(millis(first)).isEnabled)
        // The day after a Monday or a Thursday is never a delivery day, so its cell is expected to
        // be closed.
        assertFalse(binding.calendar.findViewWithTag<View>(millis(first.plusDays(1))).isEnabled)
        // The day the checkout chose is the calendar's: confirming it again needs no pricing.
        assertFalse(binding.confirmButton.isEnabled)

        binding.calendar.findViewWithTag<View>(millis(later)).also { assertTrue(it.isEnabled) }.performClick()
        // Confirm is expected to become enabled only after the newly picked day has been priced.
        waitFor("the later day priced") { binding.confirmButton.takeIf { it.isEnabled } }.performClick()

        host.navController.awaitDestination(R.id.checkoutContentHexaDsmFragment)
        val back = host.hexaDsmCheckout("the checkout again")
        // The checkout's state must carry the later day's start-of-day milliseconds before the
        // order is placed.
        waitFor("the later day on the checkout") {
            (back.viewModel.currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded)?.takeIf { it.retrieveDateMillis == millis(later) }
        }
        waitFor("the place-order button") { back.binding.checkoutButton.takeIf { it.isEnabled } }.performClick()

        assertEquals(R.id.orderSubmitSuccessHexaDsmFragment, host.navController.awaitDestination(R.id.orderSubmitSuccessHexaDsmFragment))
        // Picks the one recorded order that has a cartId. LocalDate.toString gives yyyy-MM-dd,
        // which is the form the recorded deliveryDate is compared in.
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals(later.toString(), placed["deliveryDate"].asString)
    }
}
