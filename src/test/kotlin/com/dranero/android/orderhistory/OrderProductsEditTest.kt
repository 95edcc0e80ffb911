package com.dranero.android.orderhistory

import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.fintech.invoice.click
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Editing an order's products as the app does it: an order placed through the checkout, opened from
 * the open tab of the order list, its line raised by one on the products edit opened from its
 * details and saved; the order service then holds the new quantity and total, and the edit's
 * confirmation shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderProductsEditTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a raised quantity is saved to the order`() {
        val (activity, navController) = app.openOrderList()
        main = activity as MainActivity
        val placed = app.koin.placeOrder()
        openPlacedOrder(main, navController, placed)
        awaitTexts(main) { "Edit" in it }

        tagged("orderTrackingEditButtonIdentifier").click()
        assertEquals(R.id.productsEditHexaFragment, navController.awaitDestination(R.id.productsEditHexaFragment))
        tagged("orderItemQuantityEditIdentifier").descendant("TapQuantifier_PlusButton").click()
        tagged("orderSaveChangesEditButtonIdentifier").click()

        assertEquals(R.id.orderEditSuccessFragment, navController.awaitDestination(R.id.orderEditSuccessFragment))
        val order = app.backend.ordersOf("acc-1").single { it["orderNumber"].asString == placed }
        val line = order["lineItems"].asJsonArray.single().asJsonObject
        assertEquals(5, line["quantity"].asInt)
        assertEquals(line["price"].asBigDecimal.multiply(5.toBigDecimal()).setScale(2), line["total"].asBigDecimal.setScale(2))
    }
}
