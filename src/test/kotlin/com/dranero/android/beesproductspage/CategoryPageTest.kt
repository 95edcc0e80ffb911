/*
 * Starts the whole app, opens a home collection through the category navigator, and checks the
 * Compose category page and the product list it leads to by reading Compose semantics. `onScreen`
 * walks the main activity's view tree for Compose roots, lays them out and gathers their merged
 * semantics nodes. `texts`, `tag` and `text` read those nodes, `click` runs a node's click action,
 * and `await` polls until a check returns non-null. The test must set `main` before any of these
 * helpers run.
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
import unnamed.BrowseFlags
import unnamed.CategoryNavigator
import java.time.Duration

/**
 * A home collection as the app opens it (the home's collections call the category navigator's
 * openCategory, which opens the Compose category page): its categories from the backend, and one
 * tapped lists that category's products.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryPageTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Set from the launched MainActivity; `onScreen` and the timeout message read its window, so
     * no helper works before launch.
     */
    private lateinit var main: Activity

    @Test
    fun `a collection's page lists its categories and a category tapped lists its products`() {
        // The `!!` fails the test here if the start never reaches MainActivity.
        main = app.launch().runUntil(MainActivity::class.java)!!
        val navController = ((main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        // The flag is set before openCategory is called, so the navigator opens the Compose page
        // that the next line waits for.
        app.koin.get<BrowseFlags>().hexaDSMEnabled = true
        app.koin.get<CategoryNavigator>().openCategory("col-summer", "Summer drinks", source = "Homepage-Collections")
        assertEquals(R.id.categoryFragmentCompose, navController.awaitDestination(R.id.categoryFragmentCompose))
        // The collection's title and at least Beer and Water must all be on screen, in any order.
        await { texts().takeIf { "Summer drinks" in it && "Beer" in it && "Water" in it } }

        // Merged semantics put a cell's texts on the cell's own node, so the tag and the "Beer"
        // text are found on one node.
        click(await { onScreen().firstOrNull { it.tag() == "category_cell" && "Beer" in it.text() } })
        assertEquals(R.id.productListFragment, navController.awaitDestination(R.id.productListFragment))
        await { texts().takeIf { "Beer" in it && "Lager 6-pack" in it } }
    }

    /**
     * The same polling as the other tests, but with a 30 s limit and 20 ms sleeps; on timeout it
     * lists the texts on screen.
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

    private fun click(node: SemanticsNode) {
        // A disabled node fails here instead of having its action run.
        assertTrue(SemanticsProperties.Disabled !in node.config)
        // Looking up OnClick in the semantics configuration throws when the node has none, and the
        // `!!` fails when the action is null.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Joins a node's text parts with the default ", " separator, giving an empty string when the
     * node has no Text.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    /**
     * Nodes without text are dropped, so the list holds only visible strings.
     */
    private fun texts(): List<String> = onScreen().map { it.text() }.filter { it.isNotEmpty() }

    /** The activity's Compose semantics, read directly (the main screen's Compose never idles for a test rule). */
    private fun onScreen(): List<SemanticsNode> {
        // Filled depth-first from the decor view. A Compose root that is also a ViewGroup is still
        // walked into.
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(main.window.decorView)
        @OptIn(ExperimentalComposeUiApi::class)
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }
}
