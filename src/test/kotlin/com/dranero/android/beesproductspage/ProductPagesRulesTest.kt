/*
 * Exercises the product details and product list view models directly, with no screen: each is
 * taken from Koin with the full product-pages module set and a running backend. Each test signs in
 * first. The `await` helper then polls a view model's state and advances the main looper between
 * reads, because results arrive asynchronously. The details tests drive the page with button
 * events and read the cart back through CartRepository after each one. The list tests send
 * PlpAction values, then watch PlpState and the viewEffects flow.
 */
package com.dranero.android.beesproductspage

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesproductspage.features.details.presentation.DetailsEvent
import com.dranero.android.beesproductspage.features.details.presentation.DetailsState
import com.dranero.android.beesproductspage.features.details.presentation.ProductDetailsViewModelCompose
import com.dranero.android.beesproductspage.features.plp.presentation.PlpAction
import com.dranero.android.beesproductspage.features.plp.presentation.PlpEvent
import com.dranero.android.beesproductspage.features.plp.presentation.PlpState
import com.dranero.android.beesproductspage.features.plp.presentation.ProductListViewModel
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.browsecommons.compose.pagingcomponent.PagingButtonState
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import java.time.Duration

/**
 * The product pages' view models, with their modules as the start loads them and the backend
 * stand-in: which page the details show, what the details' button does to the cart, and how the
 * list pages and opens a product.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductPagesRulesTest {

    @get:Rule
    val app = SdkKoinRule(productPagesModules, withBackend = true)

    @Before
    fun signIn() {
        // Runs before every test, so each view model asked of Koin below works for a signed-in
        // user.
        app.signIn()
        // The list's view model tracks through the Segment tracker (ProductsPageDI's AnalyticsRepository).
        app.segmentReady()
    }

    /**
     * Polls `value` until it returns non-null and returns that value, or fails with "timed out"
     * once 20 seconds of wall time have passed. Each round idles the main looper for 50 ms of
     * shadow time so that posted state updates run, then sleeps 10 ms of real time so work on
     * other threads can progress.
     */
    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * OnCreated carries the SKU and starts the page's load. Its other arguments are the same on
     * every call, so tests differ only in the SKU.
     */
    private fun details(sku: String): ProductDetailsViewModelCompose =
        app.koin.get<ProductDetailsViewModelCompose>().apply {
            onEvent(DetailsEvent.OnCreated(sku, "", "", -1L, false, true, TrackingInfo(), "beer", "Beer", ""))
        }

    /**
     * Waits past Loading and returns the first other state type seen: Success, Empty or Error in
     * these tests.
     */
    private fun ProductDetailsViewModelCompose.settled(): DetailsState =
        await { viewState.value.stateType.takeIf { it != DetailsState.Loading } }

    /**
     * Takes the cart's first emission and reduces it to id–quantity pairs, so that tests can
     * compare it with a plain list. A null cart reads as an empty list.
     */
    private fun cart(): List<Pair<String, Int>> =
        runBlocking { app.koin.get<CartRepository>().fetchCartItems().first() }.orEmpty().map { it.id to it.quantity }

    @Test
    fun `an unknown product is the empty page, a product the backend cannot give the error page`() {
        assertEquals(DetailsState.Empty, details("sku-none").settled())

        // Closing the backend and moving the base URL makes the next load fail. The same flow that
        // gave Empty for an unknown SKU now has to end in Error.
        app.backend.close()
        NetworkSettings.baseUrl = "http://127.0.0.1:1/"
        assertTrue(details("sku-ipa-6").settled() is DetailsState.Error)
    }

    @Test
    fun `the details' button adds the quantity picked, changes the line, and 0 removes it`() {
        val page = details("sku-ipa-6")
        assertEquals(DetailsState.Success, page.settled())
        // This is a lambda rather than a value, so each event below sends the props current at
        // that moment, including the quantity the cart fed back.
        val props = { page.viewState.value.productComponentProps }

        page.onEvent(DetailsEvent.OnButtonClicked(2, props()))
        // The first click with 2 must create a single line of 2 for this SKU.
        await { cart().takeIf { it == listOf("sku-ipa-6" to 2) } }
        // The page's cell shows the cart's quantity.
        await { props().quantity.takeIf { it == 2 } }

        // A second click with 5 replaces the quantity of the existing line rather than adding 5 to
        // it, giving one line of 5.
        page.onEvent(DetailsEvent.OnButtonClicked(5, props()))
        await { cart().takeIf { it == listOf("sku-ipa-6" to 5) } }

        // Quantity 0 goes through the same button event, and the cart must end with no line
        // instead of a line of zero.
        page.onEvent(DetailsEvent.OnButtonClicked(0, props()))
        await { cart().takeIf { it.isEmpty() } }
    }

    @Test
    fun `a category's list is its products, an empty category the error page, and a product tapped opens its details`() {
        val list = app.koin.get<ProductListViewModel>()
        list.onAction(PlpAction.OnCreated("Beer", "beer", null, "Search", null, null))
        // Returns the first Success state; Loading and other states keep the poll going.
        val shown = await { list.viewState.value as? PlpState.Success }
        assertEquals(
            setOf("Lager 6-pack", "Lager 24-case", "IPA 6-pack", "Stout 4-pack"),
            shown.products.map { it.item.itemName }.toSet()
        )
        // All of the category on one page: nothing more to load.
        assertEquals(PagingButtonState.EmptyButton, shown.footerState)

        val opened = mutableListOf<PlpEvent>()
        // With Unconfined, the collector starts at once in the calling thread, so it is subscribed
        // before OnProductTapped is sent and catches the navigation effect.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { list.viewEffects.collect { opened += it } }
        // The index found here is the position the navigation effect must report in its tracking
        // info.
        val ipa = shown.products.indexOfFirst { it.id == "sku-ipa-6" }
        list.onAction(PlpAction.OnProductTapped(shown.products[ipa], ipa))
        val event = await { opened.firstOrNull() as? PlpEvent.NavigateToProductDetailsPage }
        assertEquals("sku-ipa-6" to ipa, event.productId to event.trackingInfo.position)
        // Stops the collector so that it does not outlive the test.
        job.cancel()

        // A second list view model, on a category with no products; it must settle on Error, not
        // on a Success with an empty list.
        val wine = app.koin.get<ProductListViewModel>()
        wine.onAction(PlpAction.OnCreated("Wine", "wine", null, "Search", null, null))
        assertTrue(await { wine.viewState.value.takeIf { it != PlpState.Loading } } is PlpState.Error)
    }

    @Test
    fun `the list is fetched again in the sort and filters picked or applied, and not again for the same ones`() {
        val list = app.koin.get<ProductListViewModel>()
        list.onAction(PlpAction.OnCreated("Beer", "beer", null, "Search", null, null))
        await { list.viewState.value as? PlpState.Success }
        // Waits until the Success list shows exactly these names in this order, so each call also
        // checks the ordering the sort produced.
        fun shown(names: List<String>) =
            await { (list.viewState.value as? PlpState.Success)?.products?.map { it.item.itemName }?.takeIf { it == names } }

        // PRICE_DESC puts the 24-case first and the lager 6-pack last.
        list.onAction(PlpAction.OnAppliedSort(ShopexSortBy.PRICE_DESC))
        shown(listOf("Lager 24-case", "IPA 6-pack", "Stout 4-pack", "Lager 6-pack"))
        // In stock only: the stout (none left) drops out, the sort stays.
        list.onAction(PlpAction.OnFilterTapped(ShopexSortBy.PRICE_DESC, ShopexFilters(inStock = true)))
        shown(listOf("Lager 24-case", "IPA 6-pack", "Lager 6-pack"))
        // The same sort and filters again: the list shown stays (it would be emptied to fetch again).
        list.onAction(PlpAction.OnFilterTapped(ShopexSortBy.PRICE_DESC, ShopexFilters(inStock = true)))
        // Read at once, with no looper idling in between, so any refetch started by the repeated
        // action would show here as a state other than Success.
        assertTrue(list.viewState.value is PlpState.Success)
        // Filters applied from the dynamic filter: the list again without them, its callback told once.
        var told = 0
        // `told` counts the callback runs of each OnAppliedFilter.
        list.onAction(PlpAction.OnAppliedFilter(ShopexFilters()) { told++ })
        shown(listOf("Lager 24-case", "IPA 6-pack", "Stout 4-pack", "Lager 6-pack"))
        list.onAction(PlpAction.OnAppliedFilter(ShopexFilters()) { told++ })
        // The second OnAppliedFilter carries the same empty filters as the first, so its callback
        // does not run and the count stays at one.
        assertEquals(1, told)
    }
}
