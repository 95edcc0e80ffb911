/*
 * Drives the legacy CategoryViewModel over the Koin rule's modules and backend. Its paged
 * sub-categories are fed into a paging differ, and its action flow is collected into a list. The
 * test sets up the collector and the LiveData observer before sending OnCreated, then starts
 * fetching and gives the differ's load states back to the view model. `await` polls a value while
 * idling the main looper, and on timeout it prints the given state.
 */
package com.dranero.android.beesproductspage

import android.app.Application
import android.os.Looper
import com.dranero.android.beesproductspage.ui.category.CategoryEvent
import com.dranero.android.beesproductspage.ui.category.CategoryViewEffect
import com.dranero.android.beesproductspage.ui.category.CategoryViewModel
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.pagingDiffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CategoryListCellProps
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The legacy category page's view model (`CategoryViewModel`, as `ProductsPageDI` binds it) over the
 * backend stand-in: a category's sub-categories, and a sub-category or "Show all" opening a product list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyCategoryPageTest {

    @get:Rule
    val app = SdkKoinRule(productPagesModules, withBackend = true)

    @Before
    fun signIn() {
        app.signIn()
        app.segmentReady()
    }

    @Test
    fun `a category lists its sub-categories, and a sub-category or show all opens a product list`() {
        val page = app.koin.get<CategoryViewModel>()
        // A copy-on-write list lets the collector append while `await` and the assertions iterate
        // over it.
        val effects = CopyOnWriteArrayList<CategoryViewEffect>()
        // In Robolectric the Main dispatcher runs on the main looper, so the collection and
        // submitData move on only while `await` idles that looper.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { page.actionFlow.collect { effects += it } }
        val differ = pagingDiffer<CategoryListCellProps>()
        // Each PagingData the LiveData emits is submitted in its own coroutine on the scope.
        page.items.observeForever { data -> scope.launch { differ.submitData(data) } }
        try {
            page.onEvent(CategoryEvent.OnCreated("Drinks", "drinks", null, "1", "Drinks", "Home"))
            page.startFetchingCategories()
            // The view model gets the differ's load states, so it learns of loading and errors
            // from the same paging source the cells come from.
            page.updateWithLoadState(differ.loadStateFlow)

            // Any item ends the wait; the snapshot must then hold all three names in order.
            await({ "page: ${page.viewState.value}" }) { differ.itemCount.takeIf { it > 0 } }
            val cells = differ.snapshot().items
            assertEquals(listOf("Beer", "Soft drinks", "Water"), cells.map { it.categoryNameInfo.text })

            // Beer has no sub-categories: it opens Beer's product list; "Show all" opens the category's.
            page.onEvent(CategoryEvent.OnSubcategoryTapped(cells.first(), 0))
            page.onEvent(CategoryEvent.OnShowAllTapped("Show all Drinks"))
            // The two navigations may arrive in either order, so the ids are compared as a set
            // once both are in.
            val lists = await({ "effects: $effects" }) { effects.filterIsInstance<CategoryViewEffect.NavigateToProductList>().takeIf { it.size == 2 } }
            assertEquals(setOf("beer", "drinks"), lists.map { it.categoryId }.toSet())
        } finally {
            // Cancelling the scope in finally stops the action collector and the submitData
            // coroutines, even when an assertion fails.
            scope.cancel()
        }
    }

    /**
     * The state lambda runs only when the wait times out, to describe what the page held.
     */
    private fun <T : Any> await(state: () -> String = { "" }, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out; ${state()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
