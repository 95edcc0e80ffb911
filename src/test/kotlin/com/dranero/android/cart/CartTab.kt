package com.dranero.android.cart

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
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.DsmBottomBar
import com.dranero.android.tapwiser.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The started app's main screen with the cart tab opened on the lines put in the account's cart (as a
 * product page adds them), and what its Compose screens show.
 */
class CartTab(private val app: AppStartRule, vararg lines: Pair<String, Int>) {

    val main: Activity = app.launch().runUntil(MainActivity::class.java)!!

    val cart: CartRepository get() = app.koin.get()

    init {
        runBlocking { lines.forEach { (id, quantity) -> cart.insert(CartItem(id, quantity)) } }
        DsmBottomBar(main).tap("cart")
    }

    fun linesOfTheBackend(): Map<String, Int> =
        runBlocking { cart.fetchMultipleCarts() }!!.carts.flatMap { it.items }.associate { it.id to it.quantity }

    /** The nodes on screen showing [text], top to bottom. */
    fun nodes(text: String): List<SemanticsNode> = onScreen().filter { it.text() == text }.sortedBy { it.boundsInRoot.top }

    /** Taps [node] as a user does: once it is enabled (the cart priced). */
    fun click(node: SemanticsNode) {
        await { onScreen().any { it.id == node.id && SemanticsProperties.Disabled !in it.config } }
        onScreen().first { it.id == node.id }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The main looper's clock (and with it the frames) moved on until [done]: the view models' delays pass. */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${onScreen().mapNotNull { it.text() }}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /**
     * Compose's merged semantics of the activity's Compose views, read directly: the loading screens
     * animate without end, so Compose never idles for a test rule to read them.
     */
    private fun onScreen(): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(main.window.decorView)
        // Compose measures and places on a draw pass, which this device does not make: a pass is asked for.
        @OptIn(ExperimentalComposeUiApi::class)
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }
}
