package com.dranero.android.orderhistory

import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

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
        // Amounts as the app formats them, in the device's locale.
        fun shown(amount: Double) = texts.any { it.contains("%.2f".format(Locale.getDefault(), amount)) }
        assertTrue(texts.toString(), shown(30.0) && shown(18.0) && shown(48.0) && shown(4.8) && shown(52.8))
    }
}
