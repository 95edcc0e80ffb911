/*
 * Drives the app from its real start to the Compose search with the category-tiles flags on, then
 * checks that the backend's categories show as tiles under the search invitation and that tapping
 * one opens the category page. The class inherits main, await, shows and onScreen from
 * ComposeScreenReader. main must be set to the launched activity before any of those helpers read
 * the screen.
 */
package com.dranero.android.beessearch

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
import org.robolectric.annotation.Config
import unnamed.BrowseFlags

/**
 * The search's category tiles (the tiles experiment on): the first screen shows the store's
 * categories from the backend under the invitation to search, and a tile opens its category's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp")
class SearchCategoryTilesTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the first screen shows the store's category tiles and a tile opens the category`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The flags go on before openSearch, so the search destination opened next is built with
        // the tiles experiment already enabled.
        app.koin.get<BrowseFlags>().apply {
            hexaDSMEnabled = true
            categoryTilesOnSearchExptEnabled = true
        }
        app.koin.get<BaseAppActions>().openSearch("Home")
        assertEquals(R.id.searchFragmentCompose, navController.awaitDestination(R.id.searchFragmentCompose))

        // Both the section title and a tile name must show before clicking, since the tiles come
        // from the backend after the screen itself appears.
        await { shows("Categories") && shows("Drinks") }
        // first() throws when no node's text is exactly "Drinks"; the await above ensures one
        // exists.
        onScreen().first { it.text() == "Drinks" }.click()
        assertEquals(R.id.categoryFragmentCompose, navController.awaitDestination(R.id.categoryFragmentCompose))
        // A subcategory of Drinks is expected here, which shows the page opened for the tapped
        // tile and not just any category.
        await { shows("Soft drinks") }
    }
}
