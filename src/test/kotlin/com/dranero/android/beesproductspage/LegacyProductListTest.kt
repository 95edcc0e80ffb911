/*
 * Starts the app up to its main activity, takes the legacy items view model from the app's Koin
 * graph, points it at the beer category and collects its paged cells through a paging differ. The
 * onResume callback records each search page the view model delivers, so the test can check the
 * page count and size too. The test sets the category, then calls onResume, then observes the live
 * data.
 */
package com.dranero.android.beesproductspage

import android.os.Looper
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesproductspage.ui.items.ItemsViewModel
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.pagingDiffer
import com.dranero.android.tapwiser.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The legacy product list's view model as the app's start binds it (`ProductsPageDI`): a category's
 * products from the backend, each a product cell (`ProductCellMapper`) with its name and price.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyProductListTest {

    /**
     * AppStartRule builds the app's own start-up graph, so the view model is wired as in the
     * running app.
     */
    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the legacy list shows a category's products from the backend as priced cells`() {
        app.launch().runUntil(MainActivity::class.java)!!
        val list = app.koin.get<ItemsViewModel>()
        list.setCategory("beer", "Beer", null)
        val pages = CopyOnWriteArrayList<SearchProductsPage>()
        // The list type accepts additions from whichever thread delivers pages, so the assertion
        // below sees them.
        list.onResume { pages += it }

        val differ = pagingDiffer<ProductCellProps<Item>>()
        val scope = CoroutineScope(Dispatchers.Main)
        // submitData is a suspend call, so each PagingData emission runs in its own coroutine on
        // the main scope.
        list.getPagingLiveData().observeForever { data -> scope.launch { differ.submitData(data) } }
        try {
            // Returns once the differ holds at least one cell; the count itself is not used.
            await { differ.itemCount.takeIf { it > 0 } }
            val cells = differ.snapshot().items
            // Each cell is its product with the backend's price, numbered in list order.
            assertEquals(
                mapOf("Lager 6-pack" to 7.5, "Lager 24-case" to 26.0, "IPA 6-pack" to 9.2, "Stout 4-pack" to 8.4),
                cells.associate { it.productNameInfo.value to it.priceInfo?.price }
            )
            // With four cells the positions must read 0, 1, 2, 3.
            assertEquals(cells.indices.toList(), cells.map { it.position })
            // One page of four products, so the four names above came in a single fetch.
            assertEquals(listOf(4), pages.map { it.products.size })
        } finally {
            // Ends the submitData coroutines, which would otherwise outlive the test.
            scope.cancel()
        }
    }

    /**
     * Polls until value gives non-null, for up to 30 000 ms of wall time, and throws
     * IllegalStateException on timeout. Each round advances Robolectric's main looper by 50 ms,
     * which runs its queued work, and sleeps 20 ms so background threads get real time.
     */
    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
