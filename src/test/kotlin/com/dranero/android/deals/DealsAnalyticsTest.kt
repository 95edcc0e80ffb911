/*
 * Checks what the deals' product tracker sends to Segment for a deal that is added and then
 * edited, by capturing every track payload in a Segment middleware. Before each test, Segment is
 * configured through SDKAnalyticsDI with that middleware, and only then is the app marked
 * segment-ready and signed in. The test sets the screen names, sends two tracking events, and
 * polls the captured payloads by event name.
 */
package com.dranero.android.deals

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.deals.segment.di.getSegmentModules
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.TrackPayload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ProductTracker
import unnamed.TrackingEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The deals' analytics as the app's start loads them (the deals Segment modules): a deal's cart
 * events reach Segment with the deal and the screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsAnalyticsTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + getSegmentModules(), withBackend = true)

    /**
     * The middleware may add to this while the test reads it, so a copy-on-write list holds the
     * captured payloads.
     */
    private val sent = CopyOnWriteArrayList<TrackPayload>()

    /**
     * A single DISCOUNT deal with one item; its ids, sku and type are what the event properties
     * are checked against.
     */
    private val discount = Deals(
        generalId = "promo-1",
        vendorDealId = "vendor-promo-1",
        type = "DISCOUNT",
        title = "10% off lager",
        items = listOf(DealsItem(itemId = "item-lager-6", sku = "sku-lager-6", name = "Lager 6-pack"))
    )

    @Before
    fun start() {
        app.koin.get<SDKAnalyticsDI>().configure().segment(
            app.application, key = "write-key",
            middlewares = setOf(Middleware { chain ->
                (chain.payload() as? TrackPayload)?.let { sent += it }
                // Proceeding with the unchanged payload sends the event on to Segment after it is
                // recorded.
                chain.proceed(chain.payload())
            })
        )
        // Runs after configure, so the capturing middleware is already in place.
        app.segmentReady()
        app.signIn()
    }

    /**
     * Polls up to 500 rounds of main-looper idling and 20 ms sleeps for the first payload with
     * that name; failing lists every captured event name.
     */
    private fun awaitEvent(name: String): TrackPayload {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            sent.firstOrNull { it.event() == name }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $name event; sent: ${sent.map { it.event() }}")
    }

    @Test
    fun `a deal added and edited in the deals list is tracked with the deal and the screens`() = runBlocking {
        val tracker = app.koin.get<ProductTracker>()
        // The assertions expect these back as screen_name "Deals" and referrer "Home".
        tracker.setScreenNames("Deals", "Home")
        val cell = DealCellProps(item = discount, position = 2)

        // Add at 3, then edit from 3 to 5 with the plus button; neither event may produce a
        // "Product Removed".
        tracker.trackProductEvent(TrackingEvent.OnProductAddedPropsEvent(props = cell, quantity = 3))
        tracker.trackProductEvent(TrackingEvent.OnProductEditedPropsEvent(props = cell, quantity = 5, oldQuantity = 3, editMethod = EditMethod.Plus))

        val added = awaitEvent("Product Added").properties()
        assertEquals("promo-1", added["deal_id"])
        assertEquals("vendor-promo-1", added["vendor_deal_id"])
        // Numbers are compared as longs because the payload may hold them as any Number type.
        assertEquals(3L, (added["quantity"] as Number).toLong())
        // The cell's position 2 is expected as 3 in the event.
        assertEquals(3L, (added["position"] as Number).toLong())
        // The deal's type DISCOUNT is expected as category PROMOTION_DISCOUNT.
        assertEquals("PROMOTION_DISCOUNT", added["category"])
        assertEquals("Deals", added["screen_name"])
        assertEquals("Home", added["referrer"])
        assertEquals("sku-lager-6", added["sku"])

        val edited = awaitEvent("Product Quantity Edited").properties()
        assertEquals(3L, (edited["original_quantity"] as Number).toLong())
        assertEquals("Plus Button", edited["edit_method"])
        assertTrue(sent.none { it.event() == "Product Removed" })
    }
}
