/*
 * Checks LocalCartRepository, which keeps cart lines in the device database and asks the backend
 * to price them. Lines are inserted first, then read back as flows by the listing, by-id and
 * total-quantity reads. Pricing writes back to the device: a line the backend drops is deleted
 * locally, and its id is emitted on the delete notification.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestItem
import com.dranero.android.beesdatasource.datasource.cart.repository.LocalCartRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The cart kept on the device (Room) and priced by the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalCartTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Test
    fun `lines kept on the device are read back by id and counted`() = runBlocking {
        val cart = app.koin.get<LocalCartRepository>()

        cart.insert(CartItem("sku-lager-6", 2))
        cart.insert(CartItem("sku-cola-12", 1))

        // Sorted, because the stored order is not asserted.
        assertEquals(listOf("sku-cola-12", "sku-lager-6"), cart.fetchCartItems().first().map { it.id }.sorted())
        assertEquals(listOf(CartItem("sku-lager-6", 2)), cart.getCartItemsById(listOf("sku-lager-6")).first())
        // Quantities are summed: 2 + 1 = 3.
        assertEquals(3, cart.localTotalQuantity().first())
    }

    @Test
    fun `a line the backend no longer prices is dropped from the device`() = runBlocking {
        val cart = app.koin.get<LocalCartRepository>()
        cart.insert(CartItem("sku-lager-6", 2))
        cart.insert(CartItem("sku-stout-4", 1))

        // Both lines are sent, but only the lager line comes back priced, so the total of 15.00
        // covers the two lager units alone.
        val pricing = cart.fetchPricing(
            CartRequestBody(accountId = "acc-1", items = listOf(CartRequestItem("sku-lager-6", 2), CartRequestItem("sku-stout-4", 1))),
            hashMapOf()
        )

        assertEquals(listOf("sku-lager-6"), pricing.itemIds)
        // BigDecimal.equals also compares scale, so the total must carry two decimals; a value of
        // 15.0 would fail this check.
        assertEquals(BigDecimal("15.00"), pricing.total)
        assertEquals(listOf("sku-lager-6"), cart.fetchCartItems().first().map { it.id })
        // The id of the dropped line is read from the delete notification.
        assertEquals("sku-stout-4", cart.getDeleteNotification().first())
    }

    @Test
    fun `clearing the device's cart removes its lines`() = runBlocking {
        val cart = app.koin.get<LocalCartRepository>()
        cart.insert(CartItem("sku-lager-6", 2))

        cart.deleteAll()

        assertEquals(emptyList<CartItem>(), cart.fetchCartItems().first())
    }
}
