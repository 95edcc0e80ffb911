package com.dranero.android.deals

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MainNavDirections
import java.time.Duration

/**
 * The Compose mix & match details as the base app actions' openDeepLink opens them (the main graph's
 * direction to the Compose mix & match, with the promotion's id): the combo's items from the backend
 * stand-in's search at the combo's discount, each with its quantifier.
 */
@RunWith(RobolectricTestRunner::class)
class MixMatchDetailsTest {

    @get:Rule
    val app = AppStartRule()

    private lateinit var main: MainActivity

    @Test
    fun `the mix and match details list the combo's items at the combo's discount`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(MainNavDirections.toDeepLinkCompose("combo-pick", "DeepLink", 0))
        assertEquals(R.id.mixMatchDetailsCompose, host.navController.awaitDestination(R.id.mixMatchDetailsCompose))

        // The combo's first page (the promotions' page size): the IPA at 5% off its 9.20, with its quantifier.
        await { shows("IPA 6-pack") && onScreen().any { it.text()?.replace(',', '.')?.endsWith("8.74") == true } }
        tagged("TapQuantifier_PlusButton")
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
