/*
 * Runs the classic, view-based search inside the started app. startClassicBrowse returns the nav
 * host, openSearch navigates to the search fragment, and the tests type into its input and press
 * the search button. Results are read only from the RecyclerView's attached children, and the tall
 * screen set by @Config leaves room for all of them at once. The first test also opens a result's
 * details; the second checks that a new search replaces the old results.
 */
package com.dranero.android.beessearch

import com.dranero.android.beesproductspage.awaitUntil
import com.dranero.android.beesproductspage.startClassicBrowse
import com.dranero.android.beessearch.ui.fragments.SearchFragment
import com.dranero.android.rio.awaitScreen
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.SearchProductBinding
import unnamed.SearchProductViewHolder

/** The classic search, as the app opens it with the Compose browse screens off, over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ClassicSearchTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a term typed in the classic search lists the backend's products with that name, and a result opens its details`() {
        val host = app.startClassicBrowse()
        app.koin.get<BaseAppActions>().openSearch("Home", null)
        // The fragment is reached through navigation, so the screen is only read after the
        // destination is confirmed.
        assertEquals(R.id.searchFragment, host.navController.awaitDestination(R.id.searchFragment))
        val search = host.awaitScreen<SearchFragment>()
        search.binding.searchInput.setText("lager")
        // The typed text must enable the button before the click can start a search.
        assertTrue(search.binding.searchButton.isEnabled)
        search.binding.searchButton.performClick()

        val results = search.binding.results
        // Collects the item names of the attached children that are SearchProductViewHolder rows,
        // skipping any other row type.
        fun names() = (0 until results.childCount).mapNotNull {
            (results.getChildViewHolder(results.getChildAt(it)) as? SearchProductViewHolder)
                ?.let { holder -> SearchProductBinding.bind(holder.itemView).itemName.text.toString() }
        }
        // Waits for both lager products to be attached; the set comparison below then allows them
        // in any order.
        awaitUntil { names().size == 2 }
        assertEquals(setOf("Lager 6-pack", "Lager 24-case"), names().toSet())

        // Child 1 is the second attached row; it is bound as a product card, and its card view is
        // clicked to open that product.
        val card = SearchProductBinding.bind(results.getChildAt(1)).cardview
        assertTrue(card.isEnabled)
        card.performClick()
        assertEquals(R.id.productDetailsFragment, host.navController.awaitDestination(R.id.productDetailsFragment))
    }

    @Test
    fun `a second search in the classic search lists only the products of the new term`() {
        val host = app.startClassicBrowse()
        app.koin.get<BaseAppActions>().openSearch("Home", null)
        assertEquals(R.id.searchFragment, host.navController.awaitDestination(R.id.searchFragment))
        val search = host.awaitScreen<SearchFragment>()
        val results = search.binding.results
        fun names() = (0 until results.childCount).mapNotNull {
            (results.getChildViewHolder(results.getChildAt(it)) as? SearchProductViewHolder)
                ?.let { holder -> SearchProductBinding.bind(holder.itemView).itemName.text.toString() }
        }
        search.binding.searchInput.setText("lager")
        search.binding.searchButton.performClick()
        awaitUntil { names().size == 2 }

        // The second term narrows the first: only one of the earlier two results still matches.
        search.binding.searchInput.setText("lager 6")
        search.binding.searchButton.performClick()

        // An exact list comparison, so the 24-case from the earlier search must be gone, not just
        // the new product present.
        awaitUntil { names() == listOf("Lager 6-pack") }
    }
}
