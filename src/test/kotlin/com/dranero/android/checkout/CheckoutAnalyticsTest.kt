/*
 * Checks that the AnalyticsTracker's calls reach Segment as track events. Segment is configured
 * first, with a middleware that records every track payload and counts down a latch. Then the
 * tracker is taken from the graph and called three times. After the latch, the payloads are
 * grouped by event name and their properties read.
 */
package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.checkout.core.di.CheckoutDI
import com.dranero.android.checkout.entity.DeliveryWindow
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.tracking.OrderCompletedTrackingAttributes
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.TrackPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AnalyticsTracker
import unnamed.OrderState
import unnamed.ProductCommons
import unnamed.Vendor2
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The checkout's tracking as its view models get it from the app's checkout modules: the tracker
 * contract over the checkout's Segment analytics, each step one Segment event of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutAnalyticsTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + CheckoutDI.allModules, withBackend = true)

    @Test
    fun `the checkout's start, a benefits click and the completed order reach Segment, products in batches of ten`() {
        val sent = mutableListOf<TrackPayload>()
        // Five events are awaited: two Checkout Started batches, one benefits click and two Order
        // Completed batches. If fewer come, await returns false after 10 s.
        val events = CountDownLatch(5)
        app.koin.get<SDKAnalyticsDI>().configure().segment(
            app.application, key = "write-key",
            middlewares = setOf(Middleware { chain ->
                (chain.payload() as? TrackPayload)?.let { synchronized(sent) { sent += it }; events.countDown() }
                // Every payload, track or not, is passed on down the chain.
                chain.proceed(chain.payload())
            })
        )
        val tracker = app.koin.get<AnalyticsTracker>()
        // There are twelve products, so events that list products come in batches of 10 and 2.
        val order = OrderInfo(
            cartId = "cart-7", accountId = "acc-1", vendor = Vendor2("vendor-1"),
            products = (1..12).map { ProductCommons(productId = "sku-$it", sku = "SKU-$it", quantity = 1) }
        )
        val windows = DeliveryWindowsState.Loaded(
            listOf(DeliveryWindow("2030-01-07", "2030-01-07", "w-1", alternative = true, type = "FLEX", fee = 0.0, amountLeftToAvoidFee = 0.0, maximumOrderTotal = 0.0))
        )

        // The one window is alternative and of type FLEX, and the started events report
        // is_flexible_date_available as true.
        tracker.trackDeliveryWindowsUpdate(OrderState.LoadedState(order), windows)
        tracker.trackPaymentOptionChanged(true, "acc-1", "BR")
        tracker.trackOrderCompleted(
            OrderCompletedTrackingAttributes(
                orderSubmitted = OrderSubmitted("order-1", "4711", "acc-1", "2030-01-07", null, BigDecimal("30.00")),
                orderInfo = order, hasAlternativeDeliveryWindows = true, accountId = "acc-1", deliveryType = "FLEX"
            )
        )

        assertTrue(events.await(10, TimeUnit.SECONDS))
        val byName = synchronized(sent) { sent.groupBy { it.event() } }
        val started = byName.getValue("Checkout Started").map { it.properties() }
        assertEquals(listOf(10, 2), started.map { (it["products"] as List<*>).size })
        // Both batches of one event share a single batch_id.
        assertEquals(1, started.map { it["batch_id"] }.toSet().size)
        assertEquals("cart-7", started.first()["cart_id"])
        assertEquals(true, started.first()["is_flexible_date_available"])
        val benefits = byName.getValue("Checkout Benefits Clicked").single().properties()
        assertEquals("acc-1" to "BR", benefits["poc_id"] to benefits["country"])
        val completed = byName.getValue("Order Completed").map { it.properties() }
        // Each completed event carries 4711, the second value given to OrderSubmitted, not
        // order-1.
        assertEquals(listOf("4711", "4711"), completed.map { it["order_id"] })
        assertEquals("CREDIT", completed.first()["payment_method"])
    }
}
