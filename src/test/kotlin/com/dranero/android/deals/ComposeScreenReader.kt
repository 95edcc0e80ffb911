/*
 * Lets Robolectric UI tests find, read and click Compose nodes on MainActivity without a Compose
 * test rule. onScreen walks the activity's view tree for every Compose root, measures and lays
 * those roots out, and collects their semantics nodes. The other helpers build on it: they poll
 * with await while advancing the main looper, then act on the node they found. Subclasses must set
 * main before calling any helper, since onScreen reads its window.
 */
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
import com.dranero.android.tapwiser.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads the main screen's Compose semantics directly (the main screen never idles for a test rule). */
abstract class ComposeScreenReader {

    /**
     * Set by the subclass to the launched activity; every lookup starts from its decor view.
     */
    protected lateinit var main: MainActivity

    protected fun tagged(tag: String): SemanticsNode {
        // The unmerged tree is searched because a tag on a child node can be folded into its
        // parent in the merged tree.
        await { onScreen(merged = false).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        return onScreen(merged = false).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }

    /**
     * Checks the merged tree once, with no waiting, so callers wrap it in await when the text may
     * still be loading.
     */
    protected fun shows(text: String) = onScreen().any { it.text() == text }

    /**
     * Polls done for up to 30 seconds, advancing the main looper's clock 50 ms per round so
     * delayed tasks run; on timeout it fails listing the texts on screen.
     */
    protected fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${onScreen().mapNotNull { it.text() }}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Clicks the first clickable node of this node's subtree (this node first), as a user does: once it is enabled. */
    @JvmName("clickInSubtree")
    protected fun SemanticsNode.click() {
        // The id is kept rather than the node, because the node is read again from a fresh
        // semantics tree once it is enabled.
        val id = subtree().first { SemanticsActions.OnClick in it.config }.id
        await { onScreen(merged = false).any { it.id == id && SemanticsProperties.Disabled !in it.config } }
        val target = onScreen(merged = false).first { it.id == id }
        // The looper is idled after the click so the click's effects run before the caller
        // continues.
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the text's nearest clickable holder (the text's own node first), as a user taps a card by its text. */
    protected fun tapText(text: String) {
        await { onScreen(merged = false).any { it.text() == text } }
        var node: SemanticsNode? = onScreen(merged = false).first { it.text() == text }
        // Climbs parents until one has OnClick; null means no ancestor is clickable, and the check
        // then fails naming the text.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        checkNotNull(node) { "nothing clickable holds $text" }.click()
    }

    protected fun SemanticsNode.descendant(tag: String): SemanticsNode =
        subtree().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Breadth-first: each generation is the previous one's children, ending at the first empty
     * generation, so this node comes first.
     */
    private fun SemanticsNode.subtree() =
        generateSequence(listOf(this)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()

    /**
     * Null when the node has no Text; several text parts are joined with a comma and a space.
     */
    protected fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    protected fun onScreen(merged: Boolean = true): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        // Depth-first over the whole hierarchy, so nested Compose roots inside views are found as
        // well.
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
