package com.dranero.android.cart

import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CurrencyFormatter
import java.math.BigDecimal

/**
 * The cart tab as the started app opens it (main screen, bottom menu, the cart host's overview and
 * seller's cart): the account's cart from the backend stand-in, priced, and a quantity change and a
 * removal made on the screen reaching the backend.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the cart's lines and its summary are all laid out at once.
@Config(qualifiers = "w400dp-h1400dp")
class CartHostTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the cart tab shows the account's priced cart, and a quantity change and a removal reach the backend`() {
        val tab = CartTab(app, "sku-lager-6" to 2, "sku-lager-24" to 1)
        val money = app.koin.get<CurrencyFormatter>()

        tab.await { tab.nodes(money.format(BigDecimal("41.00"))).isNotEmpty() }
        assertEquals(1, tab.nodes("Lager 6-pack").size)
        assertEquals(1, tab.nodes("Lager 24-case").size)
        assertEquals(1, tab.nodes(money.format(BigDecimal("15.00"))).size)

        // One more of the 6-pack: the line's "+" (lines in the order shown).
        tab.click(tab.nodes("+")[tab.lineIndex("Lager 6-pack")])
        tab.await { tab.nodes(money.format(BigDecimal("48.50"))).isNotEmpty() }
        assertEquals(mapOf("sku-lager-6" to 3, "sku-lager-24" to 1), tab.linesOfTheBackend())

        // The 24-case removed: the rest is priced again (the 6-pack's line and the total both 22.50).
        tab.click(tab.nodes("Remove")[tab.lineIndex("Lager 24-case")])
        tab.await { tab.nodes(money.format(BigDecimal("22.50"))).size == 2 }
        assertEquals(0, tab.nodes("Lager 24-case").size)
        assertEquals(mapOf("sku-lager-6" to 3), tab.linesOfTheBackend())
    }

    /** The position of a product's line among the lines on screen, top to bottom. */
    private fun CartTab.lineIndex(title: String): Int =
        (nodes("Lager 6-pack") + nodes("Lager 24-case"))
            .sortedBy { it.boundsInRoot.top }
            .map { it.text() }
            .indexOf(title)
            .also { check(it >= 0) { "no line $title" } }
}
