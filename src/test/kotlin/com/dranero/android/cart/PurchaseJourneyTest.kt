package com.dranero.android.cart

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.DsmBottomBar
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.Duration
import kotlinx.coroutines.runBlocking
import java.time.LocalDate

/**
 * A shop's purchase from the start, as a user makes it: only what is on screen and enabled is
 * tapped (a disabled control fails the test). One start a class: the app keeps its backend address
 * for the whole process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PurchaseJourneyTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a product found by search is ordered for a delivery day with a payment method and listed under Orders, a deal is added and Support opens`() {
        val user = User(app)
        user.addFromSearch("Lager 24-case", 2)
        user.tab("cart")
        user.tap("Continue to checkout")
        user.awaitDestination(R.id.checkoutContentFragment)

        // A delivery day: the next Monday or Thursday, the account's delivery days.
        user.tap("Choose a delivery date")
        user.awaitDestination(R.id.deliveryCalendarFragment)
        val day = (1L..7L).map { LocalDate.now().plusDays(it) }.first { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }
        user.tap(day.dayOfMonth.toString())
        // The day is priced before it is confirmed: a tap on the way does nothing, as a user sees.
        user.await("the day confirmed") {
            user.tap("Confirm date")
            user.navController.currentDestination?.id?.takeIf { it == R.id.checkoutContentFragment }
        }
        user.tap("Choose a payment method")
        user.awaitDestination(R.id.paymentSelectionComposeFragment)
        user.touch("Cash on delivery")
        user.tap("Select payment method")
        user.awaitDestination(R.id.checkoutContentFragment)
        user.awaitText("Cash on delivery")
        user.tap("Continue")
        user.awaitDestination(R.id.orderSubmitSuccessFragment)

        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals(listOf("CASH", day.toString()), listOf(placed["paymentMethod"].asString, placed["deliveryDate"].asString))
        val number = placed["orderNumber"].asString
        user.await("the order number") { user.texts().firstOrNull { number in it } }
        user.tap("Continue shopping")
        user.tab("browse")
        user.tap("Orders")
        user.awaitDestination(R.id.orderHubHexaFragment)
        user.await("the order in the list") { user.texts().firstOrNull { number in it } }

        // A combo from the promotions tab: its picture and name open its details.
        user.tab("promotions")
        user.tap("TapQuantifier_PlusButton")
        user.tap("Add")
        val truck = app.koin.get<TruckRepository>()
        user.await("the combo in the cart") { runBlocking { truck.retrieveQuantity("combo-party") }.takeIf { it == 1 } }
        user.tap("Party pack")
        user.awaitDestination(R.id.composeComboDetailsFragment)

        user.tab("browse")
        user.tap("Support")
        user.awaitDestination(R.id.customerSupportSectionRootFragment)
        user.awaitText("My requests")
    }
}

/**
 * The cart as a shop meets it: empty at first, then under the seller's minimum order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CartStatesTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `an empty cart shows its empty state, and under the minimum it shows the minimum-order message and goes no further`() {
        val user = User(app)
        user.tab("cart")
        user.awaitText("Your truck is empty")

        user.tab("browse")
        user.addFromSearch("Lager 6-pack", 2)
        user.tab("cart")
        user.awaitText("Continue to checkout")
        user.awaitText("The minimum order is 20.00")
        assertFalse(user.isEnabled("Continue to checkout"))
        assertTrue(app.backend.ordersOf("acc-1").none { it.has("cartId") })
    }
}

/**
 * The app's windows as a user sees them (Compose semantics and views, the top window first) and
 * taps: a control is tapped only when it is shown and enabled.
 */
class User(private val app: AppStartRule) {

    val main = app.launch().runUntil(MainActivity::class.java)!! as FragmentActivity

    val navController get() = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    fun tab(name: String) {
        DsmBottomBar(main).tap(name)
        idle()
    }

    /** Searches [product] from the home's search bar and adds [quantity] of it from its page. */
    fun addFromSearch(product: String, quantity: Int) {
        tap("Search products")
        // The search page may still be settling: the text is typed and sent again until the product shows.
        var typedAt = 0L
        val open = await("\"$product\" found") {
            if (System.currentTimeMillis() - typedAt > 3_000) {
                type(product)
                typedAt = System.currentTimeMillis()
            }
            controls(product).firstOrNull { it.first }?.second
        }
        open()
        idle()
        awaitDestination(R.id.productDetailsFragmentCompose)
        repeat(quantity) { tap("TapQuantifier_PlusButton") }
        tap("Add")
    }

    /** Touches the control showing [text] as a finger does (a press, then its release), for controls that answer the touch itself. */
    fun touch(text: String) {
        val (root, node) = await("\"$text\" to touch") {
            composeRoots().firstNotNullOfOrNull { root ->
                root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                    .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }?.let { root to it }
            }
        }
        val center = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        idle()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, center.x, center.y, 0))
        idle()
    }

    fun awaitDestination(id: Int) = await("destination $id (at ${navController.currentDestination})") {
        navController.currentDestination?.id?.takeIf { it == id }
    }

    /** Whether the control showing [text] is enabled. */
    fun isEnabled(text: String) = await("\"$text\"") { controls(text).takeIf { it.isNotEmpty() } }.any { it.first }

    /** Taps the first control that shows [text] (its words, its description or its tag) once it is enabled. */
    fun tap(text: String) {
        val tap = await("\"$text\" enabled (shown: ${controls(text).size})") { controls(text).firstOrNull { it.first }?.second }
        tap()
        idle()
    }

    /** Types [text] into the first text field (again until it holds it) and sends it from the keyboard. */
    fun type(text: String) {
        val field = await("the text typed") {
            val fields = composeNodes(merged = false).filter { SemanticsActions.SetText in it.config }
            val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "Search Text Field" } ?: fields.firstOrNull()
            if (field != null && field.config.getOrNull(SemanticsProperties.EditableText)?.text != text) {
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
                null
            } else field
        }
        field.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
        idle()
    }

    fun awaitText(text: String) = await("\"$text\"") { texts().firstOrNull { it == text } }

    fun texts(): List<String> =
        composeNodes(merged = false).mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } } +
            windows().flatMap { views(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    fun <T : Any> await(what: String, seconds: Long = 30, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $what; on screen: ${texts()}" }
            idle()
            Thread.sleep(20)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The controls showing [text], top window first: whether each is enabled, and its tap. */
    fun controls(text: String): List<Pair<Boolean, () -> Unit>> {
        val compose = composeNodes(merged = true).filter { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == text } == true ||
                node.config.getOrNull(SemanticsProperties.TestTag) == text
        }.mapNotNull { node ->
            // A disabled clickable leaves the tap to the clickable around it.
            val clickable = generateSequence(node) { it.parent }.filter { SemanticsActions.OnClick in it.config }.toList()
            clickable.firstOrNull { SemanticsProperties.Disabled !in it.config } ?: clickable.firstOrNull()
        }
            .map { node -> (SemanticsProperties.Disabled !in node.config) to { node.config[SemanticsActions.OnClick].action!!.invoke(); Unit } }
        val views = windows().flatMap { views(it) }.filter { it.isShown && (it as? TextView)?.text?.toString() == text }
            .mapNotNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } }
            .map { view -> view.isEnabled to { view.performClick(); Unit } }
        return compose + views
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<String>
        return names.map { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View }.reversed()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeRoots(): List<RootForTest> {
        val roots = windows().flatMap { views(it) }.filter { it is RootForTest && it.isShown }.map { it as RootForTest }
        // Compose measures and places on a draw pass, which this device does not make: a pass is asked for.
        roots.forEach { it.measureAndLayoutForTest() }
        return roots
    }

    fun composeNodes(merged: Boolean): List<SemanticsNode> =
        composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
}
