package com.dranero.android.orderhistory

import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An order's details as the app opens them (tapped in the order list; the backend stand-in's
 * order service on loopback): its status, its lines at the prices it was placed at and its totals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderDetailsScreenTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `an order's details show its lines and totals`() {
        val (main, navController) = app.openOrderList()

        val texts = openCompletedOrder(main, navController, "HIS-000001", line = "Lager 6-pack")

        assertTrue(texts.toString(), texts.containsAll(listOf("Delivered", "Lager 6-pack", "Cola 12-pack", "x4", "x2")))
        assertTrue(texts.toString(), texts.any { it.contains("30.00") } && texts.any { it.contains("18.00") })
        assertTrue(texts.toString(), texts.any { it.contains("48.00") } && texts.any { it.contains("4.80") })
        assertTrue(texts.toString(), texts.count { it.contains("52.80") } >= 1)
    }
}
