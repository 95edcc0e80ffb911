package com.dranero.android.beesproductspage

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesproductspage.ui.category.CategoryFragment
import com.dranero.android.beesproductspage.ui.details.ProductDetailsFragment
import com.dranero.android.beesproductspage.ui.items.ItemsFragment
import com.dranero.android.beessearch.ui.fragments.SearchFragment
import unnamed.SearchProductViewHolder
import unnamed.BrowseFlags
import unnamed.CategoryListCell
import unnamed.CategoryNavigator
import com.dranero.android.browsecommons.shared_components.ProductCellComponent
import com.dranero.android.rio.awaitScreen
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The classic browse screens as the app opens them when a country's browse configuration has no
 * `hexaDsmEnabled` (the Compose browse screens off), over the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ClassicBrowseTest {

    @get:Rule
    val app = AppStartRule()

    private fun start(): NavHostFragment {
        val defaults = remoteConfigDefaults(app.application)
        defaults["browse_configuration_bees"] = (defaults["browse_configuration_bees"] as String).replace("\"hexaDsmEnabled\": true, ", "")
        val applied = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        while (!applied.isComplete) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val main = app.launch().runUntil(MainActivity::class.java)!!
        assertFalse(app.koin.get<BrowseFlags>().isComposeEnabled())
        return main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** A finger down and up on the view: the quantity editor's buttons act on the press. */
    private fun View.tap() {
        assertTrue(isEnabled)
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun cart(): List<Pair<String, Int>> =
        runBlocking { app.koin.get<CartRepository>().fetchCartItems().first() }.orEmpty().map { it.id to it.quantity }

    @Test
    fun `the items list shows the category's products, a cell's add puts one in the cart and a tap opens its classic details`() {
        val host = start()
        app.koin.get<BaseAppActions>().openAccountSwitch("Beer", "beer", null, null)
        assertEquals(R.id.itemsFragment, host.navController.awaitDestination(R.id.itemsFragment))
        val items = host.awaitScreen<ItemsFragment>()
        fun cells() = items.binding.list.children.filterIsInstance<ProductCellComponent<*>>().toList()
        await { cells().size == 4 }
        assertEquals("Beer", items.header.title.text.toString())
        assertEquals(
            setOf("Lager 6-pack", "Lager 24-case", "IPA 6-pack", "Stout 4-pack"),
            cells().map { it.productName.text.toString() }.toSet()
        )

        val cell = cells().first()
        cell.quantityEditor.quantitySelector.incrementButton.tap()
        cell.quantityEditor.addButton.tap()
        await { cart() == listOf(cell.props.id to 1) }

        val name = cell.productName.text.toString()
        assertTrue(cell.isClickable)
        cell.performClick()
        assertEquals(R.id.productDetailsFragment, host.navController.awaitDestination(R.id.productDetailsFragment))
        // The classic details show the tapped product.
        val details = host.awaitScreen<ProductDetailsFragment>()
        await { details.binding.pdp.visibility == View.VISIBLE }
        assertEquals(name, details.binding.pdp.title.text.toString())
    }

    @Test
    fun `a home category tile opens the classic category with its subcategories, and a leaf opens its products`() {
        val host = start()
        // What the classic home's category tile calls.
        app.koin.get<CategoryNavigator>().openCategory("drinks", "Drinks", source = "Home")
        assertEquals(R.id.categoriesFragment, host.navController.awaitDestination(R.id.categoriesFragment))
        val category = host.awaitScreen<CategoryFragment>()
        fun cells() = category.binding.list.children.filterIsInstance<CategoryListCell>().toList()
        await { cells().size == 3 }
        assertEquals(listOf("Beer", "Soft drinks", "Water"), cells().map { it.categoryName.text.toString() })
        assertEquals("Drinks", category.header.title.text.toString())

        assertTrue(cells().first().isClickable)
        cells().first().performClick()
        assertEquals(R.id.productListFragment, host.navController.awaitDestination(R.id.productListFragment))
    }

    @Test
    fun `the classic search finds the backend's products by name and a result opens its details`() {
        val host = start()
        app.koin.get<BaseAppActions>().openSearch("Home", null)
        assertEquals(R.id.searchFragment, host.navController.awaitDestination(R.id.searchFragment))
        val search = host.awaitScreen<SearchFragment>()
        search.binding.searchInput.setText("lager")
        assertTrue(search.binding.searchButton.isEnabled)
        search.binding.searchButton.performClick()

        val results = search.binding.results
        fun names() = (0 until results.childCount).mapNotNull {
            (results.getChildViewHolder(results.getChildAt(it)) as? SearchProductViewHolder)?.itemView?.findViewById<android.widget.TextView>(com.dranero.android.beessearch.R.id.itemName)?.text?.toString()
        }
        await { names().size == 2 }
        assertEquals(listOf("Lager 6-pack", "Lager 24-case"), names())

        val card = results.getChildAt(1).findViewById<View>(com.dranero.android.beessearch.R.id.cardview)
        assertTrue(card.isClickable)
        card.performClick()
        assertEquals(R.id.productDetailsFragment, host.navController.awaitDestination(R.id.productDetailsFragment))
    }
}
