/*
 * Builds AnalyticsRepositoryImpl by hand over a recording tracker, with only the data-source
 * module in Koin, and checks the properties it decides for each Segment event. The fake tracker
 * keeps every tracked event name with its properties in `sent`. `last` reads the most recent event
 * of a name, so each assertion sees the event from the call just before it. The PalletRepository
 * is held in a field, so a test can switch pallets on between two calls and see the quantity type
 * change.
 */
package com.dranero.android.beesproductspage

import android.app.Application
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesproductspage.analytics.data.repositories.AnalyticsRepositoryImpl
import com.dranero.android.beesproductspage.usecases.cart.CartUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.Trackers
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AlertDisplayedEventProps
import unnamed.DescriptionFormatter
import unnamed.ListSortedEventProps
import unnamed.PalletRepository
import unnamed.ProductDetailsPageViewedEventProps
import unnamed.QuantityEditedEventProps
import unnamed.QuantityValues
import unnamed.SegmentFiltersUseCase
import unnamed.TrackEventBuilder

/**
 * What the products pages' events decide: the alert's type from the item's stock control, the
 * sort direction from the sort, the details page's page and place from the list position, the
 * regular FIFO group left out, the pallet choice as the quantity type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsPageAnalyticsRulesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * Filled only by the tracker's `track(event, properties)`; screen, identify and group calls
     * are dropped.
     */
    private val sent = mutableListOf<Pair<String, Map<String, Any>>>()

    /**
     * Reports itself as the Segment tracker and ignores every call except tracking. The
     * builder-style `track` runs its block on a builder made over this same tracker.
     * Identity-based equals and hashCode keep each instance distinct from any other tracker.
     */
    private val tracker = object : AnalyticsTracker {
        override val tracker: Trackers get() = Trackers.SEGMENT
        override fun screen(category: String?, name: String, properties: HashMap<String, Any>) {}
        override fun track(event: String, properties: HashMap<String, Any>) { sent += event to properties }
        override fun identify(userId: String, traits: HashMap<String, Any>) {}
        override fun analyticsContext(): Map<String, Any> = emptyMap()
        override fun group(groupId: String, traits: HashMap<String, Any>) {}
        override fun reset() {}
        override fun shutdown() {}
        override fun track(block: TrackEventBuilder.() -> Unit) = TrackEventBuilder(this).block()
        override fun equals(other: Any?): Boolean = this === other
        override fun hashCode(): Int = System.identityHashCode(this)
    }

    /**
     * Kept as a field so the FIFO test can turn pallets on through the same repository the
     * analytics holds.
     */
    private val pallets = PalletRepository()
    private lateinit var analytics: AnalyticsRepositoryImpl

    @Before
    fun start() {
        // The alert test expects acc-1 as poc_id, so the user is signed in before the repository
        // is built.
        app.signIn()
        // One AccountUseCase instance is shared by the config use case and the repository.
        val accounts = AccountUseCase(app.koin.get())
        analytics = AnalyticsRepositoryImpl(
            tracker, ConfigUseCase(accounts, app.koin.get(), app.koin.get()), accounts, pallets,
            SegmentFiltersUseCase(), CartUseCase(app.koin.get(), app.koin.get()), DescriptionFormatter(app.application)
        )
    }

    /**
     * Throws NoSuchElementException if no event of that name was sent, which fails the test; a
     * call that sends nothing cannot pass silently.
     */
    private fun last(name: String) = sent.last { it.first == name }.second

    /**
     * ADJUSTING stock control, which the alert test expects as the Error type; the tests derive
     * the other items from it with `copy`.
     */
    private val lager = Item(id = "sku-lager-6", itemName = "Lager 6-pack", price = 5.5, solutionType = StockControlType.ADJUSTING)

    @Test
    fun `an out-of-stock alert is an error where the stock adjusts the quantity, information where it only tells`() = runBlocking {
        analytics.trackAlertDisplayed(AlertDisplayedEventProps(lager, "Categories", "Products"))
        assertEquals("Error", last("Alert Displayed")["alert_type"])
        assertEquals("acc-1", last("Alert Displayed")["poc_id"])

        analytics.trackAlertDisplayed(AlertDisplayedEventProps(lager.copy(solutionType = StockControlType.MESSAGING), "Categories", "Products"))
        assertEquals("Information", last("Alert Displayed")["alert_type"])

        // With NONE the alert is still sent, since `last` finds it, but it carries no alert_type
        // key.
        analytics.trackAlertDisplayed(AlertDisplayedEventProps(lager.copy(solutionType = StockControlType.NONE), "Categories", "Products"))
        assertFalse(last("Alert Displayed").containsKey("alert_type"))
    }

    @Test
    fun `a sort is reported by its direction`() {
        // PRICE_DESC reads as Descending and PRODUCTNAME_ASC as Ascending: the event takes only
        // the direction, not the field sorted on.
        analytics.trackListSorted(ListSortedEventProps(ShopexSortBy.PRICE_DESC, "Products"))
        assertEquals("Descending", last("List Sorted")["sort_type"])
        analytics.trackListSorted(ListSortedEventProps(ShopexSortBy.PRODUCTNAME_ASC, "Products"))
        assertEquals("Ascending", last("List Sorted")["sort_type"])
    }

    @Test
    fun `the details page tells the page and place of the product in the list it was opened from`() = runBlocking {
        val tracking = TrackingInfo(referrer = "Categories", screenName = "Products", position = 23, pageSize = 10)
        // Position 23 with pages of 10 is expected as page 2 and position 3, which matches 23 / 10
        // = 2 and 23 % 10 = 3. The 40 and 5.5 are not asserted.
        analytics.trackProductDetailsPageViewed(ProductDetailsPageViewedEventProps(lager, 5.5, tracking, 40))

        val viewed = last("Details Page Viewed")
        assertEquals(2L, (viewed["page"] as Number).toLong())
        assertEquals(3L, (viewed["position"] as Number).toLong())
        // Without a referrer of its own, the list's referrer.
        assertEquals("Categories", viewed["referrer"])
    }

    @Test
    fun `the regular FIFO group is not reported, and pallets picked are the quantity type`() = runBlocking {
        // Builds the same edit event each time except for the item, so between calls only the
        // item's aging group and the pallet setting vary.
        fun edited(item: Item) = QuantityEditedEventProps(item, 0, "Products", "Categories", null, QuantityValues(3, 1, 40))

        analytics.trackQuantityEdited(edited(lager.copy(agingGroup = "REGULAR")))
        // The REGULAR aging group leaves the fifo_range_color key out entirely, instead of sending
        // it with that value.
        assertFalse(last("Product Quantity Edited").containsKey("fifo_range_color"))

        // Turns pallets on for the next event only by changing the shared repository; the
        // analytics object itself is not rebuilt.
        pallets.setPalletEnabled(true)
        analytics.trackQuantityEdited(edited(lager.copy(agingGroup = "GREEN")))
        // A group other than REGULAR, such as GREEN, is sent as it stands.
        assertEquals("GREEN", last("Product Quantity Edited")["fifo_range_color"])
        assertEquals("Pallets", last("Product Quantity Edited")["quantity_type"])
    }
}
