package com.dranero.android.cart

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CurrencyFormatter
import java.math.BigDecimal
import java.time.Duration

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

    private val cart get() = app.koin.get<CartRepository>()

    private lateinit var main: Activity

    @Test
    fun `the cart tab shows the account's priced cart, and a quantity change and a removal reach the backend`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        // Two products of one seller put in the cart, as a product page adds them.
        runBlocking {
            cart.insert(CartItem("sku-lager-6", 2))
            cart.insert(CartItem("sku-lager-24", 1))
        }
        val money = app.koin.get<CurrencyFormatter>()

        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_truck

        await { nodes(money.format(BigDecimal("41.00"))).isNotEmpty() }
        assertEquals(1, nodes("Lager 6-pack").size)
        assertEquals(1, nodes("Lager 24-case").size)
        assertEquals(1, nodes(money.format(BigDecimal("15.00"))).size)

        // One more of the 6-pack: the line's "+" (lines in the order shown).
        click(nodes("+")[lineIndex("Lager 6-pack")])
        await { nodes(money.format(BigDecimal("48.50"))).isNotEmpty() }
        assertEquals(mapOf("sku-lager-6" to 3, "sku-lager-24" to 1), linesOfTheBackend())

        // The 24-case removed: the rest is priced again (the 6-pack's line and the total both 22.50).
        click(nodes("Remove")[lineIndex("Lager 24-case")])
        await { nodes(money.format(BigDecimal("22.50"))).size == 2 }
        assertEquals(0, nodes("Lager 24-case").size)
        assertEquals(mapOf("sku-lager-6" to 3), linesOfTheBackend())
    }

    private fun linesOfTheBackend(): Map<String, Int> =
        runBlocking { cart.fetchMultipleCarts() }!!.carts.flatMap { it.items }.associate { it.id to it.quantity }

    /** The position of a product's line among the lines on screen, top to bottom. */
    private fun lineIndex(title: String): Int =
        (nodes("Lager 6-pack") + nodes("Lager 24-case"))
            .sortedBy { it.boundsInRoot.top }
            .map { it.text() }
            .indexOf(title)
            .also { check(it >= 0) { "no line $title" } }

    /** The nodes on screen showing [text], top to bottom. */
    private fun nodes(text: String): List<SemanticsNode> = onScreen().filter { it.text() == text }.sortedBy { it.boundsInRoot.top }

    /**
     * Compose's merged semantics of the activity's Compose views, read directly: the loading screens
     * animate without end, so Compose never idles for a test rule to read them.
     */
    private fun onScreen(): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(main.window.decorView)
        // Compose measures and places on a draw pass, which this device does not make: a pass is asked for.
        @OptIn(ExperimentalComposeUiApi::class)
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The main looper's clock (and with it the frames) moved on until [done]: the view models' delays pass. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${onScreen().mapNotNull { it.text() }}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
