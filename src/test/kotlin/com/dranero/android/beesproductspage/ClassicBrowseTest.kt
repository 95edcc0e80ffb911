/*
 * Starts the app with the Compose browse screens off, and opens the drinks category through the
 * category navigator as the home's tile does. It checks the classic category fragment's cells and
 * header, and the product list that a leaf cell leads to. The tall-screen qualifier gives the list
 * room for all its cells as child views.
 */
package com.dranero.android.beesproductspage

import androidx.core.view.children
import com.dranero.android.beesproductspage.ui.category.CategoryFragment
import unnamed.CategoryListCell
import unnamed.CategoryNavigator
import com.dranero.android.rio.awaitScreen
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

/**
 * The classic category page as the app opens it when a country's browse configuration has no
 * `hexaDsmEnabled` (the Compose browse screens off), over the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ClassicBrowseTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a home category tile opens the classic category with its subcategories, and a leaf opens its products`() {
        val host = app.startClassicBrowse()
        // What the classic home's category tile calls.
        app.koin.get<CategoryNavigator>().openCategory("drinks", "Drinks", source = "Home")
        assertEquals(R.id.categoriesFragment, host.navController.awaitDestination(R.id.categoriesFragment))
        val category = host.awaitScreen<CategoryFragment>()
        // Reads the list's child views at call time, so each call sees the cells laid out at that
        // moment.
        fun cells() = category.binding.list.children.filterIsInstance<CategoryListCell>().toList()
        // Waits for exactly three cells before their names are compared in order.
        awaitUntil { cells().size == 3 }
        assertEquals(listOf("Beer", "Soft drinks", "Water"), cells().map { it.categoryName.text.toString() })
        assertEquals("Drinks", category.header.title.text.toString())

        // View.performClick calls the listener even on a disabled view, so these checks keep the
        // test from clicking a cell that a user could not.
        assertTrue(cells().first().isEnabled)
        assertTrue(cells().first().isClickable)
        cells().first().performClick()
        // Beer has no sub-categories, so its cell leads to the product list instead of another
        // category page.
        assertEquals(R.id.productListFragment, host.navController.awaitDestination(R.id.productListFragment))
    }
}
