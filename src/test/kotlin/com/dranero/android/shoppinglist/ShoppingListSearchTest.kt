package com.dranero.android.shoppinglist

import androidx.navigation.fragment.NavHostFragment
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
import org.robolectric.annotation.Config

/**
 * The empty shopping list from the home's entry card: its "Search products" opens the product search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ShoppingListSearchTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the empty list's search opens the product search`() {
        main = app.launch().runUntil(MainActivity::class.java)!! as MainActivity
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        tagged("entryPointCard").click()
        assertEquals(R.id.shoppingListFragment, navController.awaitDestination(R.id.shoppingListFragment))
        tagged("shoppingListEmptyState")
        tagged("shoppingListEmptyStateSearch").click()
        assertEquals(R.id.searchFragmentCompose, navController.awaitDestination(R.id.searchFragmentCompose))
    }
}
