package com.dranero.android.checkout

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import com.dranero.android.checkout.fragment.hexaDsm.compose.pickupDate.PickupDateFragment
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.OrderState
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The HexaDsm checkout's pickup: the seller's priced cart allows pickup (it has a pickup place at the backend
 * stand-in), so the checkout offers pickup or delivery; pickup opens the pickup step (PickupDateFragment over
 * PickupDateList and PickupDateViewModel), whose chosen day comes back to the checkout and goes with the placed
 * order as a pickup on that day, which its confirmation shows with the place.
 */
@RunWith(RobolectricTestRunner::class)
class HexaDsmPickupTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    /** The seller's first pickup day (Tuesdays and Fridays, from tomorrow). */
    private fun firstPickupDay(): String = (1L..7L).map { LocalDate.now().plusDays(it) }
        .first { it.dayOfWeek == DayOfWeek.TUESDAY || it.dayOfWeek == DayOfWeek.FRIDAY }.toString()

    /** Clicks the first clickable node on screen whose text holds [text]. */
    private fun clickOn(text: String) {
        await { onScreen().any { SemanticsActions.OnClick in it.config && it.text()?.contains(text) == true } }
        onScreen().first { SemanticsActions.OnClick in it.config && it.text()?.contains(text) == true }.click()
    }

    /**
     * A finger down and up on the first clickable option whose text holds [text], on the Compose view that shows it:
     * the design system's options take the press and release of their interaction source, not a semantics click.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun tapOption(text: String) {
        await { onScreen().any { SemanticsActions.OnClick in it.config && it.text()?.contains(text) == true } }
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(main.window.decorView)
        val (root, node) = roots.firstNotNullOf { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .firstOrNull { SemanticsActions.OnClick in it.config && it.text()?.contains(text) == true }?.let { root to it }
        }
        val center = node.boundsInRoot.center
        val now = SystemClock.uptimeMillis()
        (root as View).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        (root as View).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `pickup chosen at checkout opens the seller's pickup days and the order is placed as a pickup`() {
        val host = app.startWithCheckoutConfigs("\"hexaDsmEnabled\": true, \"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        app.openCheckout(host, destination = R.id.checkoutContentHexaDsmFragment)
        main = host.requireActivity() as MainActivity
        val checkout = host.hexaDsmCheckout()
        val selector = waitFor("the pickup or delivery choice") { checkout.binding.pickupOrDeliverySelector.takeIf { it.isShown } }

        selector.findViewById<android.view.View>(R.id.pickupOption).also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(R.id.pickupDateFragment, host.navController.awaitDestination(R.id.pickupDateFragment))
        // The seller's first pickup day, then the step's select button.
        tapOption("09:00")
        val step = host.childFragmentManager.primaryNavigationFragment as PickupDateFragment
        waitFor("the pickup day picked") { step.viewModel.currentState.selectedPickupDate?.takeIf { it.pickupDate == firstPickupDay() } }
        clickOn("Select")

        assertEquals(R.id.checkoutContentHexaDsmFragment, host.navController.awaitDestination(R.id.checkoutContentHexaDsmFragment))
        val back = host.hexaDsmCheckout()
        waitFor("the pickup chosen") { back.viewModel.currentState.deliveryWindowsState.pickupState.pickupInfo?.pickupDate?.takeIf { it.pickupDate == firstPickupDay() } }
        waitFor("the priced order") { back.viewModel.currentState.orderState as? OrderState.LoadedState }
        waitFor("the place-order button") { back.binding.checkoutButton.takeIf { it.isEnabled } }
        back.binding.checkoutButton.also { assertTrue(it.isEnabled) }.performClick()

        host.navController.awaitDestination(R.id.orderSubmitSuccessHexaDsmFragment)
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals("PICKUP", placed["deliveryType"].asString)
        assertEquals(firstPickupDay(), placed["deliveryDate"].asString)
        // The confirmation shows the pickup's day, hours and place (PickupLayout).
        await { onScreen().any { it.text()?.contains("Quay Road 12, Harbourtown, HT 10001") == true } }
        val day = LocalDate.parse(firstPickupDay()).dayOfMonth.toString().padStart(2, '0')
        assertTrue(onScreen().any { it.text()?.let { text -> "picked up on" in text && day in text && "09:00 to 17:00" in text } == true })
    }
}
