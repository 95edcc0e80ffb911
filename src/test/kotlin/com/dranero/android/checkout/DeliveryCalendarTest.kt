package com.dranero.android.checkout

import android.view.View
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.tapwiser.ui.MainActivity
import com.dranero.android.checkout.core.CheckoutNavigator
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.subClient.SubClientParams
import com.dranero.android.checkout.entity.subClient.SubClientRules
import com.dranero.android.checkout.entity.subClient.SubClientSource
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
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentCalendarBinding

/**
 * The HexaDsm checkout's delivery date changed in the calendar: the seller's days (Mondays and
 * Thursdays) marked, the others closed, the later day picked is priced, confirmed back to the
 * checkout and placed with the order. The tax ID step hands the order back made out for the sub-client
 * picked.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryCalendarTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    private fun deliveryDays(): List<LocalDate> = (1L..14L).map { LocalDate.now().plusDays(it) }
        .filter { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }

    private fun millis(day: LocalDate) = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun `a day chosen in the calendar goes with the placed order`() {
        val host = app.startWithCheckoutConfigs("\"hexaDsmEnabled\": true, \"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        app.openCheckout(host, destination = R.id.checkoutContentHexaDsmFragment)
        val checkout = host.hexaDsmCheckout()
        // The first day is chosen already: its change link opens the calendar.
        waitFor("the delivery date's change link") {
            checkout.view?.findViewById<View>(R.id.changeDeliveryDateButton)?.takeIf { it.isShown }
        }.performClick()

        assertEquals(R.id.deliveryCalendarFragment, host.navController.awaitDestination(R.id.deliveryCalendarFragment))
        val calendar = waitFor("the calendar") { host.childFragmentManager.primaryNavigationFragment as? DeliveryCalendarFragment }
        val binding = FragmentCalendarBinding.bind(calendar.requireView())
        val (first, later) = deliveryDays().let { it.first() to it.last() }
        assertTrue(binding.calendar.findViewWithTag<View>(millis(first)).isEnabled)
        assertFalse(binding.calendar.findViewWithTag<View>(millis(first.plusDays(1))).isEnabled)
        // The day the checkout chose is the calendar's: confirming it again needs no pricing.
        assertFalse(binding.confirmButton.isEnabled)

        binding.calendar.findViewWithTag<View>(millis(later)).performClick()
        waitFor("the later day priced") { binding.confirmButton.takeIf { it.isEnabled } }.performClick()

        host.navController.awaitDestination(R.id.checkoutContentHexaDsmFragment)
        val back = host.hexaDsmCheckout("the checkout again")
        waitFor("the later day on the checkout") {
            (back.viewModel.currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded)?.takeIf { it.retrieveDateMillis == millis(later) }
        }
        waitFor("the place-order button") { back.binding.checkoutButton.takeIf { it.isEnabled } }.performClick()

        assertEquals(R.id.orderSubmitSuccessHexaDsmFragment, host.navController.awaitDestination(R.id.orderSubmitSuccessHexaDsmFragment))
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals(later.toString(), placed["deliveryDate"].asString)
    }

    /**
     * A finger down and up on the option whose content's tag starts with [tag]: the design system's options
     * take the press and release of their interaction source, not a semantics click.
     */
    private fun tap(tag: String) {
        fun content() = onScreen(merged = false).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(tag) == true }
        await { content() != null }
        val center = content()!!.boundsInWindow.center
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, it, center.x, center.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `the tax ID step hands the order back made out for the sub-client picked`() {
        val host = app.startWithCheckoutConfigs("")
        main = host.requireActivity() as MainActivity
        val start = host.navController.currentDestination!!.id
        val order = OrderInfo(cartId = "cart-1", accountId = "acc-1", subClientParams = SubClientParams(true, SubClientRules(false, SubClientSource.ANY)))
        CheckoutNavigator(host.navController).openSubClients(order)
        assertEquals(R.id.subClientFragment, host.navController.awaitDestination(R.id.subClientFragment))

        // No tax ID, the account's store, then its two sub-clients: the last one picked.
        tap("subClient_3")
        tagged("select_button").click()

        assertEquals(start, host.navController.awaitDestination(start))
        val back = host.navController.currentBackStackEntry!!.savedStateHandle.get<OrderInfo>("arg_sub_client_completed")!!
        assertEquals("Corner cafe", back.subClientItemSelected!!.title)
        assertEquals("['${back.subClientItemSelected!!.subClientId}']", back.subClient!!.filter)
    }
}
