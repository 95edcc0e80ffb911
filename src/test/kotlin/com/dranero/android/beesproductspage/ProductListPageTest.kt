package com.dranero.android.beesproductspage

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
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration

/**
 * The product list as the app opens it (the base app actions' openSearchResults, the
 * `ActionOpenPlpFromSearch` action, which the browse navigator's openItems calls for a home
 * category tile): a category's products from the backend, and one of them put in the cart from
 * its cell.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListPageTest {

    @get:Rule
    val app = AppStartRule()

    private lateinit var main: Activity

    @Test
    fun `a category's list shows the backend's products and adds one to the cart`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val navController = ((main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        app.koin.get<BaseAppActions>().openSearchResults("Beer", "beer", null, null, "Search")
        assertEquals(R.id.productListFragment, navController.awaitDestination(R.id.productListFragment))
        // The list's header (the category and its count), then its first products in the
        // country's first sort (the list's cells).
        await { texts().takeIf { "Beer" in it && "4 items" in it && "Lager 6-pack" in it } }
        // Each product a cell with its price and quantifier.
        await { onScreen().filter { it.tag() == "product_cell_component" }.takeIf { it.isNotEmpty() } }

        // The first cell's quantifier picks 1 and its button puts the product in the cart.
        click(await { onScreen(merged = false).firstOrNull { it.tag() == "TapQuantifier_PlusButton" } })
        await { onScreen(merged = false).firstOrNull { it.tag() == "TapQuantifier_TextField" && it.editableText() == "1" } }
        click(await { onScreen(merged = false).firstOrNull { it.tag() == "AddQuantifier_Button" } })
        val cart = app.koin.get<CartRepository>()
        val lines = await { runBlocking { cart.fetchCartItems().first() }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("sku-lager-6" to 1), lines.map { it.id to it.quantity })
    }

    private fun click(node: SemanticsNode) {
        assertTrue(SemanticsProperties.Disabled !in node.config)
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.editableText() = config.getOrNull(SemanticsProperties.EditableText)?.text

    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    private fun texts(): List<String> =
        onScreen().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }

    /** The activity's Compose semantics, read directly (the main screen's Compose never idles for a test rule). */
    private fun onScreen(merged: Boolean = true): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(main.window.decorView)
        @OptIn(ExperimentalComposeUiApi::class)
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
    }
}
