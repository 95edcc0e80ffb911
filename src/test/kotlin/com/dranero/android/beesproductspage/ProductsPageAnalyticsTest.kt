/*
 * Checks the product pages' Segment events end to end. The AnalyticsRepository comes from Koin as
 * ProductsPageDI binds it, and the Segment client is configured with a middleware that copies each
 * track payload into `sent` before passing it on. A product is fetched from the backend and put in
 * the cart before any event is built, so the events can read the cart's quantity. Events leave
 * asynchronously, so `awaitEvent` polls `sent` while running the main looper.
 */
package com.dranero.android.beesproductspage

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsQuery
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRepository
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.beeshome.features.home.di.HomeDI
import com.dranero.android.beesproductspage.di.ProductPagesModules
import com.dranero.android.beesproductspage.di.ProductsPageDI
import com.dranero.android.beessearch.di.SearchDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.browsedomain.pallet.di.palletModule
import com.dranero.android.beesproductspage.usecases.cart.CartUseCase
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.log.di.SdkLogsModuleDI
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.TrackPayload
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AnalyticsRepository
import unnamed.ProductAddedEventProps
import unnamed.ProductListViewedEventProps
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The products pages' analytics as `ProductsPageDI` binds them (`AnalyticsRepository`), over the app's
 * data layer and Segment tracker: a product from the backend added to the cart, and the list it is
 * in, reach Segment with the store, the filters and the cart's quantities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsPageAnalyticsTest {

    /**
     * The module list here adds the SDK logs module to the same modules `productPagesModules`
     * gathers.
     */
    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + SdkLogsModuleDI.module + BrowseCommonsDI.modules + palletModule + BrowseDomainDI.getModules() +
            HomeDI.homeModule + CollectionsDI.module + SearchDI.searchModule + ProductsPageDI.modules + ProductPagesModules.module,
        withBackend = true
    )

    /**
     * Copy-on-write, so the middleware can add payloads while `awaitEvent` iterates the list
     * without a ConcurrentModificationException.
     */
    private val sent = CopyOnWriteArrayList<TrackPayload>()

    @Before
    fun start() {
        // Segment is configured before segmentReady and signIn, so the middleware is already in
        // the chain when any event is tracked.
        app.koin.get<SDKAnalyticsDI>().configure().segment(
            app.application, key = "write-key",
            middlewares = setOf(Middleware { chain ->
                (chain.payload() as? TrackPayload)?.let { sent += it }
                // Passing the same payload on keeps the chain going unchanged; the middleware only
                // observes what it sees.
                chain.proceed(chain.payload())
            })
        )
        app.segmentReady()
        // The store given at sign-in is what both events must report as store_id.
        app.signIn(store = Store(id = "store-own", vendorId = "vendor-1", name = "Own"))
    }

    /**
     * Tries up to 500 rounds. Each round idles the main looper, returns the first payload with
     * that event name if one has arrived, and otherwise sleeps 20 ms, about 10 s in all. On
     * timeout the error lists every event name that was sent.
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
    fun `a product added from a list and the list seen are tracked with the store, filters and cart`() = runBlocking {
        // The item is read from the backend through ItemsRepository, and `!!` fails the test if
        // the SKU is not found.
        val ipa: Item = app.koin.get<ItemsRepository>().getItemByIdAsync("sku-ipa-6", ItemsQuery()).first()!!
        val cart = CartUseCase(app.koin.get(), app.koin.get())
        // Puts 2 of the IPA in the cart before any event is built.
        cart.addItem("sku-ipa-6", 2, ipa, "beer", 3)
        val analytics = app.koin.get<AnalyticsRepository>()
        // inStock = true is the only filter set, and the added event must report it as the single
        // name inStock in filter_categories_applied.
        val tracking = TrackingInfo(referrer = "Categories", screenName = "Products", selectedFilters = ShopexFilters(inStock = true))

        // newQuantity 2 and productPosition 3 are expected back as the event's quantity and
        // position properties, and categoryName as tile_name.
        analytics.trackProductAdded(
            ProductAddedEventProps(ipa, productPosition = 3, trackingInfo = tracking, newQuantity = 2, inventoryCount = 58, categoryName = "Beer")
        )
        analytics.trackProductListViewed(ProductListViewedEventProps(null, tracking, "Beer", listOf(ipa), null, 0))

        val added = awaitEvent("Product Added").properties()
        assertEquals("sku-ipa-6", added["itemId"])
        assertEquals("IPA 6-pack", added["name"])
        assertEquals(2L, (added["quantity"] as Number).toLong())
        assertEquals(3L, (added["position"] as Number).toLong())
        assertEquals("store-own", added["store_id"])
        assertEquals("Categories", added["referrer"])
        assertEquals(listOf("inStock"), added["filter_categories_applied"])
        assertEquals("Beer", added["tile_name"])

        val list = awaitEvent("Product List Viewed").properties()
        assertEquals("store-own", list["store_id"])
        assertEquals("Beer", list["list_category"])
        // `single()` fails unless the list event carries exactly one product, the IPA passed in.
        val product = (list["products"] as List<*>).single() as Map<*, *>
        assertEquals("IPA 6-pack", product["name"])
        // The list reports the cart's quantity of each product.
        assertEquals(2L, (product["quantity"] as Number).toLong())
        assertNull(product["adj_base_price"])
    }
}
