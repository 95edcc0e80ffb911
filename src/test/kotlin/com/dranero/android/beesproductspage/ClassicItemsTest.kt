package com.dranero.android.beesproductspage

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesproductspage.ui.details.ProductDetailsFragment
import com.dranero.android.beesproductspage.ui.items.ItemsFragment
import com.dranero.android.browsecommons.shared_components.ProductCellComponent
import com.dranero.android.rio.awaitScreen
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shopexcommons.ui.fragments.SortBottomSheetFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The classic items list as the app opens it when a country's browse configuration
 * has no `hexaDsmEnabled` (the Compose browse screens off), over the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ClassicItemsTest {

    @get:Rule
    val app = AppStartRule()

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
    fun `the items list shows the category's products, its sort fetches them again in that order, a cell's add puts one in the cart and a tap opens its classic details`() {
        val host = app.startClassicBrowse()
        app.koin.get<BaseAppActions>().openAccountSwitch("Beer", "beer", null, null)
        assertEquals(R.id.itemsFragment, host.navController.awaitDestination(R.id.itemsFragment))
        val items = host.awaitScreen<ItemsFragment>()
        fun cells() = items.binding.list.children.filterIsInstance<ProductCellComponent<*>>().toList()
        awaitUntil { cells().size == 4 }
        assertEquals("Beer", items.header.title.text.toString())
        assertEquals(
            setOf("Lager 6-pack", "Lager 24-case", "IPA 6-pack", "Stout 4-pack"),
            cells().map { it.productName.text.toString() }.toSet()
        )

        // The header's sort: names from A to Z, the list fetched again from the backend in that order.
        assertTrue(items.header.sortButton.isEnabled)
        items.header.sortButton.performClick()
        var shown: SortBottomSheetFragment? = null
        awaitUntil { shown = items.childFragmentManager.fragments.filterIsInstance<SortBottomSheetFragment>().firstOrNull { it.view != null }; shown != null }
        val sheet = shown!!
        assertTrue(sheet.binding.productNameRadioButton.isEnabled)
        sheet.binding.productNameRadioButton.performClick()
        assertTrue(sheet.binding.addButton.isEnabled)
        sheet.binding.addButton.performClick()
        val byName = listOf("IPA 6-pack", "Lager 24-case", "Lager 6-pack", "Stout 4-pack")
        awaitUntil { cells().map { it.productName.text.toString() } == byName }

        val cell = cells().first()
        val id = cell.props.id
        assertTrue(id.isNotEmpty())
        // The cell's editor starts at none: one more, then its add.
        cell.quantityEditor.quantitySelector.incrementButton.tap()
        cell.quantityEditor.addButton.tap()
        awaitUntil { cart().isNotEmpty() }
        assertEquals(listOf(id to 1), cart())

        // The list binds again with the cart; the same product's cell opens its details.
        val tapped = cells().first { it.props.id == id }
        val name = tapped.productName.text.toString()
        assertTrue(tapped.isEnabled)
        tapped.performClick()
        assertEquals(R.id.productDetailsFragment, host.navController.awaitDestination(R.id.productDetailsFragment))
        val details = host.awaitScreen<ProductDetailsFragment>()
        awaitUntil { details.binding.pdp.visibility == View.VISIBLE }
        assertEquals(name, details.binding.pdp.title.text.toString())
    }
}
