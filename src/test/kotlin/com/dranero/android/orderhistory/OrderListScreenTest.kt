package com.dranero.android.orderhistory

import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.fintech.invoice.click
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order list as the app opens it (the order history's global action on the main screen, the
 * app's Koin, the seed user signed in, the backend stand-in on loopback): no open orders, the
 * completed ones newest first; a tapped order opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderListScreenTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the order list shows the account's orders by tab and a tapped one opens its details`() {
        val (main, navController) = app.openOrderList()

        val open = awaitTexts(main) { "You have no orders yet." in it }
        assertTrue(open.toString(), "You have no orders yet." in open)

        awaitTexts(main) { "Completed" in it }
        click(main, "Completed")
        val completed = awaitTexts(main) { texts -> texts.count { it.startsWith("Order #HIS-") } == 2 }
        assertEquals(completed.toString(), listOf("Order #HIS-000002", "Order #HIS-000001"), completed.filter { it.startsWith("Order #HIS-") })
        assertTrue(completed.toString(), completed.containsAll(listOf("Cancelled", "Delivered")))

        click(main, "Order #HIS-000001")
        assertEquals(R.id.orderDetailsHexaFragment, navController.awaitDestination(R.id.orderDetailsHexaFragment))
    }
}
