package com.dranero.android.orderhistory

import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.fintech.invoice.click
import com.dranero.android.orderhistory.models.api.ItemResponse
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.SendReorderUseCase
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Reordering from an order's details (tapped in the order list): the order's products go to the
 * cart with the quantities ordered, and the cart opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderReorderTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `reorder puts the order's products in the cart`() {
        val (main, navController) = app.openOrderList()
        openCompletedOrder(main, navController, "HIS-000001", line = "Reorder")

        click(main, "Reorder")

        assertEquals(R.id.cart, navController.awaitDestination(R.id.cart))
        val cart = runBlocking { app.koin.get<CartRepository>().fetchCartItems().first() }
        assertEquals(mapOf("sku-lager-6" to 4, "sku-cola-12" to 2), cart.associate { it.id to it.quantity })

        // Two lines of one product go to the cart as their sum.
        fun line(quantity: Int) = ItemResponse("sku-cola-12", null, quantity, null, null, null, null, null)
        runBlocking { app.koin.get<SendReorderUseCase>()(listOf(line(1), line(2))) }
        val cola = runBlocking { app.koin.get<CartRepository>().fetchCartItems().first() }.single { it.id == "sku-cola-12" }
        assertEquals(5, cola.quantity)
    }
}
