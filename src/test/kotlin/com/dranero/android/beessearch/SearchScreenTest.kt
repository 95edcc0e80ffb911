/*
 * Runs the Compose search from the app's real start: it searches a text, adds the topmost product
 * to the cart from its cell, then empties the field to see the text among the recent searches. The
 * screen is read by walking the activity's views for Compose roots, and every step polls through
 * await, which advances the main looper until a value shows or 30 seconds pass. main must be set
 * before any helper runs. fragment must be set before a timeout can report the view model's state
 * through state().
 */
package com.dranero.android.beessearch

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
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import org.junit.Assert.assertTrue
import unnamed.SearchProductRepositoryControlUseCase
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import unnamed.BrowseFlags
import java.time.Duration

/**
 * The Compose search as the app opens it (the base app actions' openSearch with the Compose browse
 * screens on): a text typed and searched lists the backend's products, the text joins the recent
 * searches shown on the empty field, and a product found goes into the cart from its cell. On a phone's height: the
 * results' filter and sort bar and the two products found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp")
class SearchScreenTest {

    @get:Rule
    val app = AppStartRule()

    private lateinit var main: Activity

    /**
     * Used only by state(), to add the view model's state to timeout messages.
     */
    private lateinit var fragment: Fragment

    @Test
    fun `a search lists the backend's products, is kept as a recent search, and a product found is added to the cart`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val navController = ((main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        runBlocking { app.koin.get<SearchProductRepositoryControlUseCase>().repository.insertTermOnSearchHistory("lager") }
        app.koin.get<BrowseFlags>().hexaDSMEnabled = true
        app.koin.get<BaseAppActions>().openSearch("Home")
        assertEquals(R.id.searchFragmentCompose, navController.awaitDestination(R.id.searchFragmentCompose))
        // The nav host's first child fragment is taken as the search destination that was just
        // reached.
        fragment = navController.let { (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.first() }

        // The recent searches first; then a text typed and searched from the keyboard.
        await { texts().takeIf { "lager" in it } }
        val field = await { searchField() }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hopfield"))
        searchField()!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        // Both products must show, so the results have fully arrived before a cell is picked.
        await { texts().takeIf { "IPA 6-pack" in it && "Stout 4-pack" in it } }

        // The first product found, added from its cell.
        val cart = app.koin.get<CartRepository>()
        // The topmost product cell counts as the first product found.
        val cell = await { onScreen().filter { it.tag() == "product_cell_component" }.minByOrNull { it.boundsInRoot.top } }
        // Cell parts are found by position inside the cell's bounds, because the unmerged nodes
        // carry no link back to their cell.
        click(await { cellNodes(cell).firstOrNull { it.tag() == "TapQuantifier_PlusButton" } })
        // Waits until the quantity field reads 1, so the add below sends that quantity and not the
        // old one.
        await { cellNodes(cell).firstOrNull { it.tag() == "TapQuantifier_TextField" && it.editableText() == "1" } }
        click(await { cellNodes(cell).firstOrNull { it.tag() == "AddQuantifier_Button" } })
        // The cart's first emission may be null or empty until the add lands, so the read is
        // repeated until a line appears.
        val lines = await {
            runBlocking { cart.fetchCartItems().first() }?.takeIf { it.isNotEmpty() }
        }
        // The cart holds exactly one line: the first product's SKU at quantity 1.
        assertEquals(listOf("sku-ipa-6" to 1), lines.map { it.id to it.quantity })

        // The field emptied: the search typed is among the recent searches.
        searchField()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        // Both terms must show: the one stored before the test and the one searched here.
        await { texts().takeIf { "Hopfield" in it && "lager" in it } }
    }

    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            // The timeout message carries the view model's state and query, along with the texts
            // on screen.
            check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${texts()}; ${state()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Reads the fragment's private lazy view model through its delegate field. runCatching turns
     * any failure into its message, so the timeout report is still produced.
     */
    private fun state(): String = runCatching {
        val delegate = fragment.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<*>
        val viewModel = delegate.value as SearchComposeViewModel
        "state ${viewModel.getViewState()}, query '${viewModel.getSearchQuery().value}'"
    }.getOrElse { it.toString() }

    private fun click(node: SemanticsNode) {
        assertTrue(SemanticsProperties.Disabled !in node.config)
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * A node belongs to the cell when its bounds' center lies inside the cell's bounds. The
     * unmerged tree is used so the buttons and field inside show as separate nodes.
     */
    private fun cellNodes(cell: SemanticsNode): List<SemanticsNode> =
        onScreen(merged = false).filter { cell.boundsInRoot.contains(it.boundsInRoot.center) }

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    private fun SemanticsNode.editableText() = config.getOrNull(SemanticsProperties.EditableText)?.text

    private fun searchField() = onScreen(merged = false).firstOrNull { it.tag() == "Search Text Field" }

    /**
     * Each node's text parts are joined with ", ", and nodes without text are dropped.
     */
    private fun texts(): List<String> =
        onScreen().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }

    /** The activity's Compose semantics, read directly (the main screen's Compose never idles for a test rule). */
    private fun onScreen(merged: Boolean = true): List<SemanticsNode> {
        // Collects every Compose root under the decor view, lays each out, and then reads its
        // semantics nodes in the tree asked for.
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
