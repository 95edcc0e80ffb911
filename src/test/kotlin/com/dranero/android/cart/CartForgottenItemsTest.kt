package com.dranero.android.cart

import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The forgotten items under the cart's lines, as the started app's cart tab shows them: the recommender's carousel
 * of the seller's products the cart lacks (from the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CartForgottenItemsTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the cart shows the products it lacks under its lines`() {
        val tab = CartTab(app, "sku-lager-6" to 2)

        tab.await { tab.nodes("Did you forget?").isNotEmpty() && tab.nodes("IPA 6-pack").isNotEmpty() }
        // The line in the cart is not suggested again, and the carousel comes under it.
        assertEquals(1, tab.nodes("Lager 6-pack").size)
        assert(tab.nodes("Lager 6-pack")[0].boundsInRoot.top < tab.nodes("Did you forget?")[0].boundsInRoot.top)
        // Its cards are laid out at their size (the carousel measures them, then holds them to the tallest).
        tab.await { tab.nodes("IPA 6-pack").single().size.let { it.width > 0 && it.height > 0 } }
    }
}
