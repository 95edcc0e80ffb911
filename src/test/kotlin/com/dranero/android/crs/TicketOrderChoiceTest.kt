/*
 * Fetches an account's orders through OrdersFetcher, which sits over the order repository and its
 * network data source, and inspects the status wrapper it returns. On success the payload is the
 * whole list of Orders, checked by equality and in order. On refusal the payload is null and the
 * message starts with the status code.
 */
package com.dranero.android.crs

import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.data.datasource.dynamicforms.order.DynamicFormsOrderNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.OrderStatus
import com.dranero.android.crs.model.dynamicforms.Orders
import com.dranero.android.crs.repository.dynamicforms.order.DynamicFormsOrderRepository
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.OrdersFetcher
import unnamed.ServiceLocator

/**
 * Select order (a new request about an order): the account's orders to choose from, newest first,
 * from the backend stand-in on loopback through the app's service factory; a refused request is an
 * error with the backend's reason.
 */
@RunWith(RobolectricTestRunner::class)
class TicketOrderChoiceTest {

    @get:Rule
    val app = AppStartRule()

    private val orders by lazy {
        OrdersFetcher(DynamicFormsOrderRepository(DynamicFormsOrderNetworkDataSource(ServiceLocator.orderApi())))
    }

    @Test
    fun listsTheAccountsOrdersNewestFirst() = runBlocking {
        val result = orders.fetchOrders("acc-1")

        // result.message is the assertion message, so a failure shows the reason the fetch gave.
        assertEquals(result.message, StatusResource.SUCCESS, result.statusResource)
        // Compared by data equality and position: the later order, HIS-000002, comes before
        // HIS-000001.
        assertEquals(
            listOf(
                Orders("HIS-000002", OrderStatus.CANCELLED, "vendor-1", "2026-11-24"),
                Orders("HIS-000001", OrderStatus.DELIVERED, "vendor-1", "2026-11-05")
            ),
            result.payload
        )
    }

    @Test
    fun anUnknownAccountIsRefused() = runBlocking {
        val result = orders.fetchOrders("acc-9")

        assertEquals(StatusResource.ERROR, result.statusResource)
        assertNull(result.payload)
        // message!! expects an error always to carry a message; its 404 prefix is the refusal's
        // HTTP status.
        assertTrue(result.message, result.message!!.startsWith("404"))
    }
}
