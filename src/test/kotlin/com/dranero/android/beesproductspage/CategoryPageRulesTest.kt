/*
 * Drives the Compose category view model through its events over the backend that the Koin rule
 * starts, and checks what the page shows and where it navigates. Before each test the rule signs
 * in and readies the segment. `page` then gets the view model from Koin, records it in `shown` and
 * sends it the created and screen-loaded events. `await` polls a value while idling the main
 * looper until the value appears or 20 seconds pass. Navigation is read by collecting the view
 * model's events flow into a list on an unconfined scope, and each test cancels that collection at
 * its end.
 */
package com.dranero.android.beesproductspage

import android.app.Application
import android.os.Looper
import com.dranero.android.beesproductspage.ui.category.compose.CategoryNavigation
import com.dranero.android.beesproductspage.ui.category.compose.CategoryScreenEvent
import com.dranero.android.beesproductspage.ui.category.compose.CategoryScreenState
import com.dranero.android.beesproductspage.ui.category.compose.CategoryViewModelCompose
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The Compose category page's view model, with its modules as the start loads them and the backend
 * stand-in: the pages of sub-categories, where a sub-category and "see all" lead, and an unknown
 * category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryPageRulesTest {

    @get:Rule
    val app = SdkKoinRule(productPagesModules, withBackend = true)

    /**
     * Runs before every test, so each one starts signed in and with its segment ready before any
     * view model is fetched.
     */
    @Before
    fun signIn() {
        app.signIn()
        app.segmentReady()
    }

    /**
     * The view model that `page` opened last, kept only so that a timeout message can print its
     * view state.
     */
    private var shown: CategoryViewModelCompose? = null

    /**
     * Returns the lambda's first non-null result. Between tries it gives the main looper 50 ms of
     * idle time and sleeps 10 ms of real time, so queued main-thread work and background work can
     * both move on. After 20 s of wall-clock time it fails with the shown page's state.
     */
    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out; ${shown?.viewState?.value}" }
            // Robolectric's paused main looper runs nothing by itself; idleFor runs the tasks that
            // fall due within those 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Sends CategoryCreated, with the category's id and name, before ScreenLoaded, which is the
     * order the view model is driven in here.
     */
    private fun page(id: String, name: String): CategoryViewModelCompose =
        app.koin.get<CategoryViewModelCompose>().apply {
            shown = this
            onEvent(CategoryScreenEvent.CategoryCreated(name, id, null, "1", name, "Homepage", null))
            onEvent(CategoryScreenEvent.ScreenLoaded)
        }

    /**
     * The names in the current view state, in display order, so a wait can compare them to an
     * exact list.
     */
    private fun CategoryViewModelCompose.names() = viewState.value.categories.map { it.categoryNameInfo.text }

    @Test
    fun `a category's sub-categories come a page at a time, and each leads to its products or its own page`() {
        val drinks = page("drinks", "Drinks")
        // The backend's first page (two), then the next while it has one.
        await { drinks.names().takeIf { it == listOf("Beer", "Soft drinks") } }
        // With the first two names in, the state must still report another page. onLoadMore
        // fetches it, and Water is appended after the first two rather than replacing them.
        assertTrue(drinks.viewState.value.hasNextPage)
        drinks.onLoadMore()
        await { drinks.names().takeIf { it == listOf("Beer", "Soft drinks", "Water") } }
        // With the last page loaded, hasNextPage is false and stateType is EmptyState, even though
        // three categories are shown.
        assertFalse(drinks.viewState.value.hasNextPage)
        assertEquals(CategoryScreenState.EmptyState, drinks.viewState.value.stateType)

        val opened = mutableListOf<CategoryNavigation>()
        // Unconfined runs the collector right away on the calling thread, so each navigation event
        // lands in `opened` as it is emitted and can be read by index.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { drinks.events.collect { opened += it } }
        val beer = drinks.viewState.value.categories.first()
        // Beer leads to a product list, not to a page of its own, so the first event must be
        // NavigateToProductList for "beer".
        drinks.onEvent(CategoryScreenEvent.SubcategoryTapped(beer, 1))
        val toBeer = await { opened.firstOrNull() as? CategoryNavigation.NavigateToProductList }
        assertEquals("beer", toBeer.categoryId)

        // "Show all" gives the second event, index 1. It targets the page's own category, id
        // drinks and name Drinks, rather than a sub-category.
        drinks.onEvent(CategoryScreenEvent.ShowAllTapped("Show all"))
        val all = await { opened.getOrNull(1) as? CategoryNavigation.NavigateToProductList }
        assertEquals("drinks" to "Drinks", all.categoryId to all.categoryName)

        // A collection page's categories: one with sub-categories opens its own page, a level down.
        val party = page("col-party", "Party packs")
        // This collection page lists Drinks, which has sub-categories, and Soft drinks, which
        // leads to a product list.
        await { party.names().takeIf { it == listOf("Drinks", "Soft drinks") } }
        val partyOpened = mutableListOf<CategoryNavigation>()
        // A separate list and collector, because `party` is another view model with its own events
        // flow.
        val partyJob = CoroutineScope(Dispatchers.Unconfined).launch { party.events.collect { partyOpened += it } }
        party.onEvent(CategoryScreenEvent.SubcategoryTapped(party.viewState.value.categories.first(), 1))
        val toDrinks = await { partyOpened.firstOrNull() as? CategoryNavigation.NavigateToSubcategories }
        assertEquals("drinks" to "2", toDrinks.categoryId to toDrinks.categoryLevel)
        // Cancelling both jobs stops the collectors, which would otherwise keep collecting after
        // the test.
        job.cancel()
        partyJob.cancel()
    }

    @Test
    fun `an unknown category is the error page, which a retry asks again`() {
        val none = page("none", "None")
        // The wait ends at the first state other than LoadingState, and that state must be an
        // ErrorState. A wrong final state therefore fails the assertion here instead of running
        // out the wait.
        assertTrue(await { none.viewState.value.stateType.takeIf { it != CategoryScreenState.LoadingState } } is CategoryScreenState.ErrorState)
        // The retry asks the backend again for the unknown id. It again settles on an ErrorState
        // and leaves no categories in the view state.
        none.onRetry()
        assertTrue(await { none.viewState.value.stateType.takeIf { it != CategoryScreenState.LoadingState } } is CategoryScreenState.ErrorState)
        assertTrue(none.viewState.value.categories.isEmpty())
    }
}
