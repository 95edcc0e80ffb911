package com.dranero.android.shoppinglist

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shopping list screen as the app reaches it (the main graph's actionOpenShoppingList, what the
 * home's entry card opens): the store's list from the backend stand-in, a product's quantity raised
 * and that product added, then the whole list added to the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ShoppingListScreenTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    private fun cart() = runBlocking { app.koin.get<CartAlgoSellingService>().fetchAlgoSellingProducts().first() }.associate { it.id to it.quantity }

    /** The screen reads the list again once the first read succeeds (its effect is keyed on success): let that land. */
    private fun settle() = repeat(60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    @Test
    fun `the list shows its products, a raised quantity is added, then all of them`() {
        main = app.launch().runUntil(MainActivity::class.java)!! as MainActivity
        runBlocking {
            val repository = app.koin.get<ShoppingListRepository>()
            listOf("sku-lager-6", "sku-cola-12").forEach { repository.updateShoppingListElement(it, "ITEM").first() }
        }
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.navigate(R.id.actionOpenShoppingList)
        assertEquals(R.id.shoppingListFragment, navController.awaitDestination(R.id.shoppingListFragment))
        await { shows("Lager 6-pack") && shows("Cola 12-pack") }
        settle()

        tagged("TapQuantifier_PlusButton").click()
        await { tagged("TapQuantifier_TextField").config.getOrNull(SemanticsProperties.EditableText)?.text == "2" }
        tagged("AddQuantifier_Button").click()
        await { cart().isNotEmpty() }
        assertEquals(mapOf("sku-lager-6" to 2), cart())

        tagged("shoppingListProductListAddAll").click()
        await { cart().size == 2 }
        assertEquals(mapOf("sku-lager-6" to 2, "sku-cola-12" to 1), cart())
    }
}
