/*
 * Drives the shopping list's edit screen inside the launched app against the loopback backend.
 * Three products go onto the store's list through the repository before the list screen opens. On
 * the edit screen the second product is trashed and the list is saved. The test then checks both
 * the repository and the list screen.
 */
package com.dranero.android.shoppinglist

import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.shoppinglist.data.repository.ShoppingListRepository
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shopping list's edit screen as the app reaches it (the list's menu): a product removed with its
 * trash and the list saved is the store's list on the backend stand-in, shown again on the list screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ShoppingListEditScreenTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a product removed on the edit screen is left out of the saved list`() {
        main = app.launch().runUntil(MainActivity::class.java)!! as MainActivity
        val repository = app.koin.get<ShoppingListRepository>()
        // first() collects each call's flow once, so every product is on the list before the
        // screen reads it.
        runBlocking { listOf("sku-lager-6", "sku-ipa-6", "sku-water-24").forEach { repository.updateShoppingListElement(it, "ITEM").first() } }
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.navigate(R.id.actionOpenShoppingList)
        // Navigation runs on a background dispatcher, so the destination is polled rather than
        // read right away.
        assertEquals(R.id.shoppingListFragment, navController.awaitDestination(R.id.shoppingListFragment))
        await { shows("Lager 6-pack") }

        tagged("shoppingListMenuEdit").click()
        // Index 1 is the second product seeded, sku-ipa-6.
        tagged("shoppingListEditItem_1").descendant("shoppingListEditItemTrash").click()
        tagged("shoppingListEditItemAlert")
        tagged("shoppingListEditButton").click()

        // The save reaches the backend in the background, so the repository is polled until it
        // holds two products.
        await { runBlocking { repository.getShoppingListProducts().first() }.list.size == 2 }
        assertEquals(listOf("sku-lager-6", "sku-water-24"), runBlocking { repository.getShoppingListProducts().first() }.list.map { it.platformId })
        await { tagged("shoppingListProductListContent").let { !shows("IPA 6-pack") && shows("Lager 6-pack") } }
    }
}
