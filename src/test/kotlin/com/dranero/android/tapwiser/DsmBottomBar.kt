package com.dranero.android.tapwiser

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
import com.dranero.android.tapwiser.argentina.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main screen's DSM bottom bar (a Compose view), read through its semantics directly: the home
 * under it animates without end, so Compose never idles for a test rule to read it.
 */
class DsmBottomBar(private val main: Activity) {

    init {
        // The menu is built once the main screen has the account: waits up to ten seconds for its tabs.
        val end = System.currentTimeMillis() + 10_000
        while (tabNodes().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The tabs' names in bar order (each tab's tag is `bottom_nav_bar_item_` and its menu's name). */
    fun tabs(): List<String> = tabNodes().map { it.tag().removePrefix(TAB) }

    fun tap(name: String) {
        val tab = tabNodes().single { it.tag() == TAB + name }
        check(SemanticsProperties.Disabled !in tab.config) { "$name is disabled" }
        tab.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag) ?: ""

    @OptIn(ExperimentalComposeUiApi::class)
    private fun tabNodes(): List<SemanticsNode> {
        val root = main.findViewById<View>(R.id.dsmBottomNavigation) as ViewGroup
        val owners = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<RootForTest>()
        // Compose measures and places on a draw pass, which this device does not make: a pass is asked for.
        owners.forEach { it.measureAndLayoutForTest() }
        return owners.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { it.tag().startsWith(TAB) }
            .sortedBy { it.boundsInRoot.left }
    }

    private companion object {
        const val TAB = "bottom_nav_bar_item_"
    }
}
