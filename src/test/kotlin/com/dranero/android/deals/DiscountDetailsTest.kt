package com.dranero.android.deals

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
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MainNavDirections
import java.time.Duration

/**
 * The Compose discount details as the base app actions open them (the main graph's direction to
 * the Compose discount details, with the promotion and its item): the stepped discount of the
 * backend stand-in with its item and its table of steps; a quantity picked and added goes in the
 * cart.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountDetailsTest {

    @get:Rule
    val app = AppStartRule()

    private lateinit var main: MainActivity

    @Test
    fun `the discount details show the stepped discount and its steps and add the quantity picked to the cart`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(
            MainNavDirections.toDiscountDetailsCompose("sku-lager-6", "Deals", 0, 0, 0, null, "promo-lager-steps")
        )
        assertEquals(R.id.discountDetailsComposeFragment, host.navController.awaitDestination(R.id.discountDetailsComposeFragment))

        // The item, and the table's steps from 5 and from 10 cases.
        await { shows("Lager 6-pack") && shows("5-9") && shows("10+") }

        click(tagged("TapQuantifier_PlusButton"))
        click(tagged("TapQuantifier_PlusButton"))
        click(tagged("AddQuantifier_Button"))

        val truck = app.koin.get<TruckRepository>()
        await { runBlocking { truck.retrieveQuantity("sku-lager-6") } > 0 }
        assertEquals(2, runBlocking { truck.retrieveQuantity("sku-lager-6") })
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun tagged(tag: String): SemanticsNode {
        await { onScreen(merged = false).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        return onScreen(merged = false).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }

    private fun shows(text: String) = onScreen().any { it.text() == text }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${onScreen().mapNotNull { it.text() }}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The Compose views' semantics, read directly (the main screen never idles for a test rule). */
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
