/*
 * Starts with an empty shopping list and goes from its empty state through the product search to a
 * product page and back. The home's entry card opens the list, and its empty-state search opens
 * the search screen. Typing "Hopfield" there finds the IPA, and the page's add-to-list control
 * puts it on the list, which the list screen then shows.
 */
package com.dranero.android.shoppinglist

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The empty shopping list from the home's entry card: its "Search products" opens the product search,
 * and a found product's page adds it to the list (the shopping list's add-to-list on the product page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ShoppingListSearchTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the empty list's search finds a product, whose page adds it to the list`() {
        main = app.launch().runUntil(MainActivity::class.java)!! as MainActivity
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // Nothing is seeded, so the list that the card opens is empty.
        tagged("entryPointCard").click()
        assertEquals(R.id.shoppingListFragment, navController.awaitDestination(R.id.shoppingListFragment))
        tagged("shoppingListEmptyState")
        tagged("shoppingListEmptyStateSearch").click()
        assertEquals(R.id.searchFragmentCompose, navController.awaitDestination(R.id.searchFragmentCompose))
        // The search screen's field holds its view model's text: typed (again until it holds it) and
        // sent, again until the results show.
        await {
            val field = tagged("Search Text Field")
            if (field.config.getOrNull(SemanticsProperties.EditableText)?.text != "Hopfield") {
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hopfield"))
                false
            } else {
                field.config[SemanticsActions.OnImeAction].action!!.invoke()
                // Gives the submitted search three seconds of looper time for its results to be
                // composed.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
                // Unmerged nodes are read so that a product name inside a merged item still
                // matches on its own.
                onScreen(merged = false).any { it.text() == "IPA 6-pack" }
            }
        }
        tapText("IPA 6-pack")
        assertEquals(R.id.productDetailsFragmentCompose, navController.awaitDestination(R.id.productDetailsFragmentCompose))
        tagged("addToShoppingListLayout").click()
        await { shows("Added to shopping list") }

        main.onBackPressedDispatcher.onBackPressed()
        // Two backs: from the product page to the search, then from the search to the shopping
        // list.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.shoppingListFragment, navController.awaitDestination(R.id.shoppingListFragment))
        // On return, the list read again holds the product added on its page.
        await { shows("IPA 6-pack") }
    }
}
