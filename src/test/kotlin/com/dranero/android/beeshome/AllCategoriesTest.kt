/*
 * Launches the whole app through AppStartRule and asks the Koin-provided category navigator to
 * show two hand-built categories. It then follows the nav host from the all-categories destination
 * to the category page of the tapped tile. The ComposeScreenReader base supplies the screen
 * queries await, shows and onScreen that the test uses.
 */
package com.dranero.android.beeshome

import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CategoryNavigator
import unnamed.Destination

/**
 * The home's "all categories" as the category navigator opens it (the main graph's all-categories
 * action): the grid of the categories handed over; a tile opens its category page.
 */
@RunWith(RobolectricTestRunner::class)
class AllCategoriesTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `all categories shows the categories handed over and a tile opens its category`() {
        // main is inherited from ComposeScreenReader and is set here, before any of the screen
        // queries run.
        main = app.launch().runUntil(MainActivity::class.java)!!
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Both tiles share one pair of gradient color resources.
        val gradient = R.color.category_tile_gradient_start to R.color.category_tile_gradient_end
        // The id "drinks" matches the one in Destination.Categories("drinks"), and "Drinks" is the
        // text the grid shows for the tile.
        val drinks = CategoryData("drinks", null, "Drinks", 0, Destination.Categories("drinks"), gradient, null)
        val snacks = CategoryData("snacks", null, "Snacks", 1, Destination.Categories("snacks"), gradient, null)

        app.koin.get<CategoryNavigator>().showCategories(arrayOf(drinks, snacks))
        // awaitDestination returns the destination that was reached, so a wrong destination fails
        // with both ids shown.
        assertEquals(R.id.allCategoriesFragment, host.navController.awaitDestination(R.id.allCategoriesFragment))
        await { shows("Drinks") && shows("Snacks") }

        // Snacks, the second tile, is tapped so the argument check below proves the tile opens its
        // own category and not just the first one.
        onScreen().first { it.text() == "Snacks" }.click()
        assertEquals(R.id.categoryFragmentCompose, host.navController.awaitDestination(R.id.categoryFragmentCompose))
        // The categoryId argument on the new back stack entry carries the id from the tapped
        // tile's destination.
        assertEquals("snacks", host.navController.currentBackStackEntry?.arguments?.getString("categoryId"))
    }
}
