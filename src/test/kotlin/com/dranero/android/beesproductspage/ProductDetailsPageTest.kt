/*
 * Drives the running app through its UI: it opens the beer search results, taps the first product
 * cell, waits for the Compose details destination and checks the product name and the rewards
 * line. It then taps plus twice, presses add and reads the cart repository for the resulting line.
 * A second test only checks that the start-up graph resolves the browse domain's quantity classes
 * and that QuantityAdjuster steps within its bounds. Screens are read by walking the activity's
 * views for Compose roots, and await polls the Robolectric main looper until a condition holds.
 */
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dranero.android.browsecommons.usecases.variants.GetCartBaseSalesUnits
import com.dranero.android.browsedomain.combo.usecases.ComboDealsMapper
import com.dranero.android.browsedomain.combo.usecases.ComboGroupsMapper
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import unnamed.BrowseCommonsMapper
import unnamed.BrowseFeatureUseCase
import unnamed.BrowseFlags
import unnamed.InputStateUseCase
import unnamed.PalletConverterHolder
import unnamed.PalletUnitFormatter
import unnamed.QuantifierPropsMapper
import unnamed.QuantityAdjuster
import unnamed.StepQuantityResolver
import unnamed.StockQuantityCalculator
import java.time.Duration

/**
 * The Compose product details as the app opens them from a product cell of a category's list (the
 * list's product listener calls the base app actions' openProductDetails, with the Compose browse
 * screens on): the backend's product is shown with the points its purchase earns (the rewards
 * service's count: 10 a unit of its 7.50 price, for that amount spent), and a quantity picked on its quantifier goes into
 * the cart.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsPageTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Set by the first test; onScreen and texts read it, so calling them before launch fails.
     */
    private lateinit var main: Activity

    @Test
    fun `a product's page shows the backend's product and adds it to the cart`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val navController = ((main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        // Set before the list opens, so the screens opened below are built with the flag on.
        app.koin.get<BrowseFlags>().hexaDSMEnabled = true
        app.koin.get<BaseAppActions>().openSearchResults("Beer", "beer", null, null, "Search")
        // awaitDestination yields the destination id reached, compared with the list's.
        assertEquals(R.id.productListFragment, navController.awaitDestination(R.id.productListFragment))
        // The list's first product, Lager 6-pack, tapped.
        await { texts().takeIf { "Lager 6-pack" in it } }
        // await returns the first node tagged as a product cell, and click fires its OnClick.
        click(await { onScreen().firstOrNull { it.tag() == "product_cell_component" } })
        assertEquals(
            R.id.productDetailsFragmentCompose,
            navController.awaitDestination(R.id.productDetailsFragmentCompose)
        )
        // The list also shows "Lager 6-pack", so its tag has to disappear before the name check
        // can prove the details page is showing.
        await { onScreen().none { it.tag() == "plp_list" }.takeIf { it } }
        await { texts().takeIf { "Lager 6-pack" in it } }
        // 75 is 10 points for each unit of the 7.50 price.
        val points = await { texts().firstOrNull { it.startsWith("Earn 75 points with this order of") } }
        // The amount after "order of" must contain a digit; on failure the message lists the texts
        // on screen.
        assertTrue(texts().toString(), points.substringAfter("order of").any { it.isDigit() } && "Club B points" in texts())

        val cart = app.koin.get<CartRepository>()
        repeat(2) { step ->
            click(await { onScreen(merged = false).firstOrNull { it.tag() == "TapQuantifier_PlusButton" } })
            // Waits for the field to show 1 after the first tap and 2 after the second, so the
            // next tap only comes once the previous one has taken effect.
            await<SemanticsNode> { onScreen(merged = false).firstOrNull { it.tag() == "TapQuantifier_TextField" && it.editableText() == "${step + 1}" } }
        }
        click(await { onScreen(merged = false).firstOrNull { it.tag() == "AddQuantifier_Button" } })
        // Each poll takes the first emission of the cart flow and retries while it is empty.
        val lines = await { runBlocking { cart.fetchCartItems().first() }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("sku-lager-6" to 2), lines.map { it.id to it.quantity })
    }

    @Test
    fun `the start binds the browse domain's quantity modules, whose step and limits hold the page's quantity`() {
        val koin = app.koin
        // Each class is resolved by its KClass, with its simple name as the failure message.
        listOf(
            PalletConverterHolder::class, PalletUnitFormatter::class, StepQuantityResolver::class, InputStateUseCase::class,
            ComboDealsMapper::class, ComboGroupsMapper::class, BrowseCommonsMapper::class, BrowseFeatureUseCase::class,
            GetCartBaseSalesUnits::class, QuantifierPropsMapper::class, StockQuantityCalculator::class
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }
        // The page's plus and minus step by one and stay within 0 and the product's maximum.
        val quantity = koin.get<QuantityAdjuster>()
        // The quantity steps from 2 to 3 under a maximum of 5, stays at 5 at the maximum, and
        // stays at 0 under MINUS.
        assertEquals(3, quantity.adjustQuantity(2, AddQuantifierMethod.PLUS, 5))
        assertEquals(5, quantity.adjustQuantity(5, AddQuantifierMethod.PLUS, 5))
        assertEquals(0, quantity.adjustQuantity(0, AddQuantifierMethod.MINUS, 5))
    }

    /**
     * The timeout message lists the texts on screen, so it needs main to be set.
     */
    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Fires the node's click action directly, with no touch events, after checking that the node
     * is not disabled; the !! fails if the node has no action.
     */
    private fun click(node: SemanticsNode) {
        assertTrue(SemanticsProperties.Disabled !in node.config)
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Null for nodes without a test tag.
     */
    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    private fun SemanticsNode.editableText() = config.getOrNull(SemanticsProperties.EditableText)?.text

    /**
     * A node's several text parts become one string joined with ", ".
     */
    private fun texts(): List<String> =
        onScreen().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }

    /** The activity's Compose semantics, read directly (the main screen's Compose never idles for a test rule). */
    private fun onScreen(merged: Boolean = true): List<SemanticsNode> {
        // Walks the view tree from the decor view and collects every view that is a Compose root.
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(main.window.decorView)
        @OptIn(ExperimentalComposeUiApi::class)
        roots.forEach { it.measureAndLayoutForTest() }
        // merged chooses between the merged semantics tree, where inner nodes fold into their
        // parent, and the unmerged tree.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
    }
}
