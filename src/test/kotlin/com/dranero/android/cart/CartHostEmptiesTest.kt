package com.dranero.android.cart

import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart tab's empties: a crate returned on the screen goes to the backend, which counts it in the priced cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CartHostEmptiesTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `an empty returned on the cart screen comes back counted in the priced cart`() {
        val tab = CartTab(app, "sku-lager-24" to 3)
        tab.await { tab.nodes("0 of 3").isNotEmpty() }
        assertEquals(1, tab.nodes("Crate of 24 returnable bottles").size)

        // The empties' "+" (below the line's).
        tab.click(tab.nodes("+").last())

        tab.await { tab.nodes("1 of 3").isNotEmpty() }
        assertEquals(2, tab.nodes("Empties returned").size)
    }
}
