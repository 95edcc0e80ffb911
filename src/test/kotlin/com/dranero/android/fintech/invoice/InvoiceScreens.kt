package com.dranero.android.fintech.invoice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The invoices screen as the app opens it: the main screen, then the home's invoices shortcut. */
fun AppStartRule.openInvoices(): Pair<FragmentActivity, NavController> {
    val main = launch().runUntil(MainActivity::class.java)!! as FragmentActivity
    val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    GlobalContext.get().get<HomeActions>().goToInvoices()
    assertEquals(R.id.invoiceFragment, navController.awaitDestination(R.id.invoiceFragment))
    return main to navController
}

/** The invoice labels of the list of all invoices (after the pending section, if it shows). */
fun allInvoices(texts: List<String>): List<String> {
    val start = if ("Awaiting payment" in texts) texts.indexOf("All invoices").takeIf { it >= 0 } ?: return emptyList() else 0
    return texts.drop(start).filter { it.startsWith("Invoice INV-") }
}

/** The texts of the Compose views on screen, once [done] holds (up to fifteen seconds). */
fun awaitTexts(activity: FragmentActivity, done: (List<String>) -> Boolean): List<String> {
    val end = System.currentTimeMillis() + 15_000
    var texts = emptyList<String>()
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        texts = roots(activity).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }
        if (done(texts)) break
        Thread.sleep(20)
    }
    return texts
}

/** Clicks the first (or [last]) row that shows [text]. */
fun click(activity: FragmentActivity, text: String, last: Boolean = false) {
    val nodes = roots(activity).flatMap { it.semanticsOwner.rootSemanticsNode.clickablesWith(text) }
    val node = (if (last) nodes.lastOrNull() else nodes.firstOrNull()) ?: error("no clickable node shows $text")
    check(!node.config.contains(SemanticsProperties.Disabled)) { "the row showing $text is disabled" }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The Compose roots in the activity's window (the one that hosts the nav host's screens). */
private fun roots(activity: FragmentActivity): List<ViewRootForTest> {
    fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    // Robolectric draws nothing, so content that asks for a new layout through invalidate() is
    // measured here, as the Compose test rule does it.
    return activity.window.decorView.all().filterIsInstance<ViewRootForTest>().filter { (it as View).isAttachedToWindow }
        .onEach { @OptIn(ExperimentalComposeUiApi::class) it.measureAndLayoutForTest() }
}

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

/** The nodes that take the click for rows showing [text] (merged semantics: each row's own), in order. */
private fun SemanticsNode.clickablesWith(text: String): List<SemanticsNode> {
    val inner = children.flatMap { it.clickablesWith(text) }
    return if (inner.isEmpty() && config.contains(SemanticsActions.OnClick) && texts().contains(text)) listOf(this) else inner
}
