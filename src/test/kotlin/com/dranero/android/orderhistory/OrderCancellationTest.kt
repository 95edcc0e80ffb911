package com.dranero.android.orderhistory

import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.fintech.invoice.click
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Cancelling an order as the app does it: an order placed through the checkout, opened from the
 * open tab of the order list, cancelled from its details for a listed reason; the order service
 * then holds it as cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderCancellationTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a cancelled order's status changes`() {
        val (main, navController) = app.openOrderList()
        val placed = app.koin.placeOrder()
        openPlacedOrder(main, navController, placed)
        awaitTexts(main) { "Cancel order" in it }

        click(main, "Cancel order")
        assertEquals(R.id.orderCancellationFragment, navController.awaitDestination(R.id.orderCancellationFragment))
        awaitTexts(main) { "I ordered by mistake" in it }
        click(main, "I ordered by mistake")
        // The picked reason enables the button once the form's state reaches the screen.
        awaitTexts(main) { runCatching { click(main, "Request cancellation") }.isSuccess }

        assertEquals(R.id.orderCancellationSuccessFragment, navController.awaitDestination(R.id.orderCancellationSuccessFragment))
        assertEquals("CANCELLED", app.backend.ordersOf("acc-1").single { it["orderNumber"].asString == placed }["status"].asString)
    }
}
