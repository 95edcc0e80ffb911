/*
 * Starts the app with two cart lines, taps "Remove all" once both are shown, then checks the
 * screen and the backend. Both must agree that the seller's cart is empty.
 */
package com.dranero.android.cart

import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart tab's "Remove all" empties the seller's cart on the backend and shows the empty cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CartHostRemoveAllTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `remove all clears the seller's cart and shows the empty truck`() {
        // Two lines, so "Remove all" has to clear more than one line.
        val tab = CartTab(app, "sku-lager-6" to 2, "sku-lager-24" to 1)
        tab.await { tab.nodes("Lager 24-case").isNotEmpty() }

        tab.click(tab.nodes("Remove all").single())
        tab.await { tab.nodes("Your truck is empty").isNotEmpty() }

        // After the clear, the backend holds no lines for the cart.
        assertEquals(emptyMap<String, Int>(), tab.linesOfTheBackend())
    }
}
