/*
 * Opens the Compose search through the app's own start and actions, searches a text, then sorts by
 * name Z to A and checks that the two products swap places. It reads the Compose semantics by
 * walking the activity's views for RootForTest roots instead of using a Compose test rule. Every
 * check goes through await, which polls a lambda while advancing Robolectric's main looper until
 * it returns non-null or 30 seconds pass. main must be assigned before any helper runs, because
 * onScreen reads its window.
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
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BrowseFlags
import unnamed.SearchProductRepositoryControlUseCase

/**
 * The search results' filter and sort bar as the app opens it: the sort button opens the sort page,
 * and the order chosen there searches the text again, the backend's products in that order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp")
class SearchFilterTest {

    @get:Rule
    val app = AppStartRule()

    private lateinit var main: Activity

    @Test
    fun `a sort chosen on the sort page searches the text again in that order`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val navController = ((main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        // A history term is stored first so the search opens on its recent-searches screen, which
        // the first await below waits for. runBlocking is there because the insert suspends.
        runBlocking { app.koin.get<SearchProductRepositoryControlUseCase>().repository.insertTermOnSearchHistory("lager") }
        app.koin.get<BrowseFlags>().hexaDSMEnabled = true
        app.koin.get<BaseAppActions>().openSearch("Home")
        assertEquals(R.id.searchFragmentCompose, navController.awaitDestination(R.id.searchFragmentCompose))

        // The recent searches first, then the text searched: the backend's own order.
        await { texts().takeIf { "lager" in it } }
        // The text is set on the unmerged field node, which carries the field's own SetText
        // action.
        await { searchField() }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hopfield"))
        // The field is looked up again after typing, so the IME action is taken from the tree as
        // it stands after the text change.
        searchField()!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        // This unsorted order, IPA before Stout, is the baseline that the Z to A sort below must
        // reverse.
        assertEquals(listOf("IPA 6-pack", "Stout 4-pack"), await { productsInOrder() })

        // Sorted by name from Z to A.
        click(await { onScreen().firstOrNull { it.tag() == "Sort Dropdown Button" } })
        // The option label is read from the app's resources, so the match follows whatever the
        // string resource holds.
        val zToA = main.getString(unnamed.R.string.shopex_commons_sort_option_name_za)
        // startsWith allows for extra text on the node, and requiring OnClick skips a
        // non-clickable node that carries the same label.
        click(await { onScreen().firstOrNull { node -> node.text()?.startsWith(zToA) == true && SemanticsActions.OnClick in node.config } })
        // The apply button is accepted only once it is no longer Disabled, because click asserts
        // that it is enabled.
        click(await { onScreen().firstOrNull { it.tag() == "APPLY_BUTTON_TAG" && SemanticsProperties.Disabled !in it.config } })

        // The takeIf keeps polling past the old order, which also has both products and would
        // otherwise pass productsInOrder at once.
        assertEquals(listOf("Stout 4-pack", "IPA 6-pack"), await { productsInOrder()?.takeIf { it.first() == "Stout 4-pack" } })
    }

    /**
     * Returns null until exactly two matching nodes exist, and sorts them by top edge so the list
     * follows screen order; for example, tops of 120 and 380 put the node at 120 first.
     */
    private fun productsInOrder(): List<String>? =
        onScreen().filter { it.text() == "IPA 6-pack" || it.text() == "Stout 4-pack" }
            .sortedBy { it.boundsInRoot.top }.mapNotNull { it.text() }.takeIf { it.size == 2 }

    /**
     * Returns the lambda's first non-null value; on timeout the failure message lists every text
     * on screen.
     */
    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${texts()}" }
            // idleFor runs the main-looper tasks due within the next 50 ms of Robolectric's clock,
            // and the real sleep lets background work such as backend calls move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun click(node: SemanticsNode) {
        // Fails the test rather than invoking the action of a control shown as disabled.
        assertTrue(SemanticsProperties.Disabled !in node.config)
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    /**
     * A node with several text parts gives them joined with ", ", and a node without text gives
     * null.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /**
     * Uses the unmerged tree, where the field keeps its own test tag and actions instead of being
     * folded into a parent.
     */
    private fun searchField() = onScreen(merged = false).firstOrNull { it.tag() == "Search Text Field" }

    private fun texts(): List<String> = onScreen().mapNotNull { it.text() }

    /** The activity's Compose semantics, read directly (the main screen's Compose never idles for a test rule). */
    private fun onScreen(merged: Boolean = true): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        // Recursively collects every Compose root under the view, covering nested ComposeViews as
        // well as the top one.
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
