/*
 * Exercises the browse commons' View-based list parts inside plain FragmentActivity instances. The
 * first test feeds ItemsViewModel's paging data for one category into a PagingComponent of product
 * cells and taps a cell's quantity editor to check the add and update callbacks. It then pages
 * search products through a PagingListComponent whose source fails the second page once, and
 * checks that the retry row restores that page. The other tests render a quantity field, a price
 * view and a section header directly and read their views.
 */
package com.dranero.android.browsecommons

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.map
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.beesdatasource.datasource.search.paging.SearchProductPagingSource
import unnamed.SearchProductRepositoryControlUseCase
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesproductspage.ui.items.ItemsViewModel
import com.dranero.android.browsecommons.shared_components.ProductCellActions
import com.dranero.android.browsecommons.shared_components.ProductCellComponent
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import com.dranero.android.browsecommons.shared_components.SectionHeaderComponent
import com.dranero.android.browsecommons.shared_components.paging.PagingListComponent
import com.dranero.android.browsecommons.shared_components.paging.generic.PagingComponent
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ComponentDiffCallback
import unnamed.ComponentProps
import unnamed.ProductCellStyle
import unnamed.SectionHeaderProps
import java.time.Duration
import com.dranero.android.browsecommons.shared_components.PriceViewComponent
import com.dranero.android.browsecommons.shared_components.QuantityEditText
import com.dranero.android.browsecommons.shared_components.Price
import java.util.Locale

/**
 * The browse commons' View list parts as the classic product list uses them: the paging component
 * with product cells over the legacy list's pages of the backend's products (a cell added reports
 * its product and quantity), and the paging list with its retry row.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseListViewsTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Polls the condition while advancing the main looper in 50 ms steps, and fails after 30
     * seconds.
     */
    private fun awaitTrue(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** A finger down and up on the view: the editor's buttons act on the press. */
    private fun View.tap() {
        assertTrue(isEnabled)
        // Down and up share one timestamp and sit at (1, 1), a point inside the view's bounds.
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun `the paging component draws the backend's products as cells and a cell's add and update report them, the paging list pages and retries`() {
        // The launch sets up the app's services and Koin; the list itself lives in a separate
        // plain activity.
        app.launch().runUntil(MainActivity::class.java)!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = PagingComponent<ProductCellComponent<Item>, ProductCellProps<Item>, ProductCellActions<Item>,
            ProductCellStyle, ComponentDiffCallback<Item>>(activity, null)
        val added = mutableListOf<Pair<String, Int>>()
        val updated = mutableListOf<Triple<String, Int, Int>>()
        // Each callback records the cell's id with the quantities it received, so the taps below
        // can be checked against these lists.
        list.actions = ProductCellActions(onQuantityAdded = { props, quantity -> added += props.id to quantity },
            onQuantityUpdated = { props, oldQty, newQty -> updated += Triple(props.id, oldQty, newQty) })
        list.style = ProductCellStyle()
        activity.setContentView(list)

        val items = app.koin.get<ItemsViewModel>()
        // Selects a category by its id and name, and onResume starts the view model loading.
        items.setCategory("beer", "Beer", null)
        items.onResume { }
        // submitItems suspends, so each page of data is submitted from a coroutine on the main
        // thread.
        val scope = CoroutineScope(Dispatchers.Main)
        // observeForever needs no lifecycle owner, which this plain activity setup would not give
        // in a started state.
        items.getPagingLiveData().observeForever { data ->
            scope.launch { list.submitItems(data, ::ProductCellComponent, ::ComponentDiffCallback) }
        }
        try {
            awaitTrue { list.childCount > 0 }
            val cell = list.getChildAt(0) as ProductCellComponent<*>
            // The first cell shows the category's first product from the backend.
            assertEquals("Lager 6-pack", cell.productName.text.toString())

            // One increment takes the selector from 0 to 1, which enables the add button.
            cell.quantityEditor.quantitySelector.incrementButton.tap()
            assertTrue(cell.quantityEditor.addButton.isEnabled)
            cell.quantityEditor.addButton.tap()
            // The add reports the cell's id with quantity 1, and nothing is reported as updated
            // yet.
            assertEquals(listOf(cell.props.id to 1), added)
            // One more and update: the cart's quantity goes as the old one, the chosen one as the new.
            cell.quantityEditor.quantitySelector.incrementButton.tap()
            cell.quantityEditor.addButton.tap()
            assertEquals(listOf(Triple(cell.props.id, 1, 2)), updated)
        } finally {
            // Cancelling the scope stops the submit coroutines before the next part builds its own
            // list.
            scope.cancel()
        }
        pagingListLoadsTheNextPageAndRetriesAPageThatFailed()
    }

    /** The paging list (one app start with the test above: the app's services keep their first backend address). */
    private fun pagingListLoadsTheNextPageAndRetriesAPageThatFailed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = PagingListComponent<ProductCellComponent<SearchProduct>, ProductCellProps<SearchProduct>,
            ProductCellActions<SearchProduct>, ProductCellStyle, ComponentDiffCallback<SearchProduct>>(activity, null)
        // Empty actions are used, because this part checks only paging and retry.
        list.actions = ProductCellActions()
        list.style = ProductCellStyle()
        activity.setContentView(list)

        // The catalogue's beers two at a time; the second page fails once.
        val repository = app.koin.get<SearchProductRepositoryControlUseCase>().getSearchProductRepository()
        // Lets the wrapped source fail exactly one load of page key 1 and then pass every later
        // one.
        var failed = false
        val errors = mutableListOf<Throwable>()
        // Two items per load with no placeholders: the first load shows two rows, and prefetching
        // one item from the end asks for the next page.
        val pager = Pager(PagingConfig(pageSize = 2, initialLoadSize = 2, prefetchDistance = 1, enablePlaceholders = false)) {
            object : PagingSource<Int, SearchProduct>() {
                /**
                 * Each pager generation wraps a fresh search source over "beer" with the default
                 * sort; errors from the real source are recorded, so the test can tell them from
                 * the injected one.
                 */
                val source = SearchProductPagingSource(repository, null, ShopexSortBy.DEFAULT, null, "beer", {}, null)
                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchProduct> =
                    if (params.key == 1 && !failed) LoadResult.Error<Int, SearchProduct>(IllegalStateException("offline")).also { failed = true }
                    else source.load(params).also { if (it is LoadResult.Error) errors += it.throwable }
                /**
                 * A null refresh key makes any refresh start from the initial key.
                 */
                override fun getRefreshKey(state: PagingState<Int, SearchProduct>): Int? = null
            }
        }
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            pager.flow.collect { data ->
                list.createAdapter(
                    data.map { ProductCellProps(productNameInfo = ComponentProps(value = it.itemName), id = it.id.orEmpty(), item = it) },
                    ::ProductCellComponent,
                    ::ComponentDiffCallback
                )
            }
        }
        try {
            // Collects the product names of the currently bound rows; any other row, such as the
            // retry row, is skipped.
            val names = { (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? ProductCellComponent<*>)?.productName?.text?.toString() } }
            // Stops waiting on either a real source error or the retry button becoming visible
            // after the injected failure.
            awaitTrue { errors.isNotEmpty() || list.findViewById<Button>(R.id.tryAgainBtn)?.visibility == View.VISIBLE }
            // No real error, so the visible retry row comes from the injected failure on page 1.
            assertEquals(emptyList<Throwable>(), errors)
            // Only the first page's two lagers are shown while the second page is failed.
            assertEquals(listOf("Lager 6-pack", "Lager 24-case"), names())

            val retry = list.findViewById<Button>(R.id.tryAgainBtn)
            assertTrue(retry.isEnabled)
            // The retry loads key 1 again, and failed is now true, so this time the real source
            // answers.
            retry.performClick()
            // The second page in, and no load-state row left: four rows, the last the catalogue's stout.
            awaitTrue { list.adapter?.itemCount == 4 }
            // The RecyclerView binds only visible rows, so the list scrolls to the fourth before
            // looking for its name.
            list.scrollToPosition(3)
            awaitTrue { "Stout 4-pack" in names() }
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun `a cell's quantity field keeps a typed 10 and clamps a too long number, and a price with no promotion shows`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val quantity = QuantityEditText(activity, null)
        // A two-digit quantity is kept as typed.
        quantity.setText("10")
        assertEquals("10", quantity.text.toString())
        quantity.setText("12345678901")
        // An 11-digit number is replaced by 9999, the largest value the field keeps.
        assertEquals("9999", quantity.text.toString())

        val price = PriceViewComponent(activity)
        // A post-off price with no promotion, formatted in the US locale, is expected as "$10.00".
        price.render(Price.PostOffPrice(price = 10.0, locale = Locale.US))
        assertEquals(View.VISIBLE, price.textViewPrice.visibility)
        assertEquals("$10.00", price.textViewPrice.text.toString())
    }

    @Test
    fun `a section header drawn again with only a subtitle no longer shows the earlier title`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val header = SectionHeaderComponent(activity)
        header.render(SectionHeaderProps(titleInfo = ComponentProps(value = "Beers")))
        // The second render passes no title, so the title view must be hidden and not left with
        // "Beers".
        header.render(SectionHeaderProps(subtitleInfo = ComponentProps(value = "Cold ones")))
        assertEquals(View.GONE, header.textViewTitle.visibility)
        assertEquals(View.VISIBLE, header.textViewSubtitle.visibility)
    }
}
