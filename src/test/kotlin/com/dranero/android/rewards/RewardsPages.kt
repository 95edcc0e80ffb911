package com.dranero.android.rewards

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import unnamed.MainNavDirections
import java.time.Duration

/** The main screen as the app opens it, and its nav controller. */
fun AppStartRule.openMain(): Pair<FragmentActivity, NavController> {
    val main = launch().runUntil(MainActivity::class.java)!! as FragmentActivity
    val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    return main to navController
}

/** Follows the rewards link [uri] as the bottom menu and the app's links do (the main graph's `toRewards`). */
fun NavController.openRewards(uri: String?) = navigate(MainNavDirections.toRewards(uri?.let(Uri::parse)))

/** Waits (up to fifteen seconds) until [done] holds for the texts of the views shown in the nav host; returns them. */
fun awaitViewTexts(activity: FragmentActivity, done: (List<String>) -> Boolean): List<String> {
    fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
    return await { activity.findViewById<View>(R.id.navHostFragment).texts().takeIf(done) } ?: emptyList()
}

/** Waits (up to fifteen seconds) until [done] holds for the texts of the Compose views on screen; returns them. */
fun awaitComposeTexts(activity: FragmentActivity, done: (List<String>) -> Boolean): List<String> =
    await { roots(activity).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }.takeIf(done) } ?: emptyList()

/** The clickable Compose node that shows [text] (the deepest one), or the one under the node tagged [tag]. */
fun clickable(activity: FragmentActivity, text: String? = null, tag: String? = null): SemanticsNode {
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    val nodes = roots(activity).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    val scope = if (tag != null) nodes.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.flatMap { it.all() } else nodes
    return scope.lastOrNull { node ->
        SemanticsActions.OnClick in node.config && (text == null || text in node.all().flatMap { it.ownTexts() })
    } ?: error("no clickable node shows ${text ?: tag}")
}

/** The nearest clickable Compose node that holds the text [text] (the text's own node first), as a card tapped by its title. */
fun clickableHolder(activity: FragmentActivity, text: String): SemanticsNode {
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    val textNode = await { roots(activity).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.firstOrNull { text in it.ownTexts() } }
        ?: error("no node shows $text")
    return generateSequence(textNode) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        ?: error("nothing clickable holds $text: ${generateSequence(textNode) { it.parent }.map { it.config }.toList()}")
}

fun SemanticsNode.isEnabled() = SemanticsProperties.Disabled !in config

/** Clicks the node and lets the screen draw its next frames. */
fun SemanticsNode.click() {
    check(isEnabled()) { "the node is disabled: $config" }
    config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}

private fun <T> await(value: () -> T?): T? {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()?.let { return it }
        Thread.sleep(20)
    }
    return null
}

private fun roots(activity: FragmentActivity): List<ViewRootForTest> {
    fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    // Robolectric draws nothing, so content that asks for a new layout through invalidate() is
    // measured here, as the Compose test rule does it.
    // The sheets the nav host shows as dialogs draw in their own windows.
    val dialogs = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
    return (listOf(activity.window.decorView) + dialogs).flatMap { it.all() }.filterIsInstance<ViewRootForTest>().filter { (it as View).isAttachedToWindow }
        .onEach { @OptIn(ExperimentalComposeUiApi::class) it.measureAndLayoutForTest() }
}

private fun SemanticsNode.ownTexts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

private fun SemanticsNode.texts(): List<String> = ownTexts() + children.flatMap { it.texts() }
