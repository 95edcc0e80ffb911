package com.dranero.android.beesproductspage

import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The product list's filter and sort bar: its sort button opens the sort page, whose choice fetches
 * the list again in that sort; its filter button opens the filter page, whose in-stock switch
 * fetches the list again without the products out of stock.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListFilterSortTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a sort and a filter picked on their pages fetch the list again in them`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        app.koin.get<BaseAppActions>().openSearchResults("Beer", "beer", null, null, "Search")
        assertEquals(R.id.productListFragment, navController.awaitDestination(R.id.productListFragment))
        await { shows("4 items") && products() == listOf("Lager 6-pack") }

        tagged("Sort Dropdown Button").click()
        assertEquals(R.id.filterSortFragment, navController.awaitDestination(R.id.filterSortFragment))
        await { shows("Product name (Z-A)") }
        onScreen().first { it.text() == "Product name (Z-A)" }.click()
        tagged("APPLY_BUTTON_TAG").click()
        assertEquals(R.id.productListFragment, navController.awaitDestination(R.id.productListFragment))
        // The first product of the list in the name's reverse order.
        await { products() == listOf("Stout 4-pack") }

        tagged("Filter Dropdown Button").click()
        assertEquals(R.id.filterSortFragment, navController.awaitDestination(R.id.filterSortFragment))
        tagged("Filter Switch").click()
        tagged("APPLY_BUTTON_TAG").click()
        assertEquals(R.id.productListFragment, navController.awaitDestination(R.id.productListFragment))
        // The stout, out of stock, is gone; the list keeps the sort.
        await { shows("3 items") && products() == listOf("Lager 6-pack") }
    }

    /** The products shown (the screen holds the list's first cell). */
    private fun products() = onScreen().mapNotNull { it.text() }.filter { it in CATALOGUE }

    private companion object {
        val CATALOGUE = setOf("Lager 6-pack", "Lager 24-case", "IPA 6-pack", "Stout 4-pack")
    }
}
