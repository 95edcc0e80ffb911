package com.dranero.android.deals

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration

/**
 * The deals hub as the app opens it (the home's Promotions shortcut, with the Compose browse screens on): the tabs
 * over the account's promotions from the backend stand-in (the remote-config defaults turn the browse
 * module's combos, discounts and free goods on), each deal opening its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DealsHubTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `each deal of the hub opens its details with the backend's deal, and the combo's page adds the combo`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val nav = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The home's Promotions shortcut opens the hub.
        tagged("shortcut_promotions").also { assertTrue(SemanticsProperties.Disabled !in it.config) }.click()
        assertEquals(R.id.dealsComposeFragment, nav.awaitDestination(R.id.dealsComposeFragment))
        // Each kind's deal opens its details screen, which shows the backend's deal (its item or its title).
        for ((deal, details, shown) in listOf(
            Triple("Party pack", R.id.composeComboDetailsFragment, "2 Lager 6-packs and 1 cola 12-pack, 10% off"),
            Triple("Pick your IPA and stout", R.id.interactiveComboDetailsCompose, "Any 4 of IPA and stout, 5% off"),
            Triple("IPA 6-pack 15% off", R.id.discountDetailsComposeFragment, "IPA 6-pack"),
            Triple("Lager 6-pack: more cases, lower price", R.id.discountDetailsComposeFragment, "10+"),
            Triple("Buy 3 cola 12-packs, get a tonic 6-pack", R.id.freeGoodsDetailsCompose, "One tonic 6-pack free for every 3 cola 12-packs"),
        )) {
            tapText(when (details) {
                R.id.discountDetailsComposeFragment -> "Discounts"
                R.id.freeGoodsDetailsCompose -> "Free goods"
                else -> "Combos"
            })
            tapText(deal)
            assertEquals(details, nav.awaitDestination(details))
            await { shows(shown) }
            // The combo's page puts the quantity picked in the backend's cart ("Add" comes on once it differs from the cart's).
            if (details == R.id.composeComboDetailsFragment) {
                tagged("TapQuantifier_PlusButton").click()
                tagged("AddQuantifier_Button").click()
                await { comboInBackendCart() == 1 }
                // Scrolled down, the item rows show each item's count in the combo (the backend's 2 Lager 6-packs).
                generateSequence(tagged("combo_details_content")) { it.parent }.first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 2000f)
                await { onScreen(merged = false).any { it.text() == "Lager 6-pack" && it.parent!!.children.any { row -> row.text() == "2" } } }
            }
            // The free good is titled by its name.
            if (details == R.id.freeGoodsDetailsCompose) await { shows("Tonic 6-pack") }
            main.onBackPressedDispatcher.onBackPressed()
            assertEquals(R.id.dealsComposeFragment, nav.awaitDestination(R.id.dealsComposeFragment))
        }
    }

    @Test
    fun `a deal already in the cart changes from the promotions tab after the cart tab was opened`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        // The class's tests share the app's local cart, so quantities count from the first add's.
        fun addOneOnPartyPack(): Int {
            val before = comboInBackendCart()
            tagged("bottom_nav_bar_item_promotions").click()
            await { shows("Combos") && shows("Party pack") }
            tagged("TapQuantifier_PlusButton").click()
            tagged("AddQuantifier_Button").click()
            await { comboInBackendCart().let { it != null && it != before } }
            return comboInBackendCart()!!
        }
        val first = addOneOnPartyPack()
        tagged("bottom_nav_bar_item_cart").click()
        await { shows("Continue to checkout") && shows("Party pack") }
        assertEquals(first + 1, addOneOnPartyPack())
        // The change stands: nothing puts the cart's old line back afterwards.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(first + 1, comboInBackendCart())
        // The cart tab shows it: its own "+" changes the line from there.
        tagged("bottom_nav_bar_item_cart").click()
        await { shows("Continue to checkout") }
        tapText("+")
        await { comboInBackendCart() == first + 2 }
    }

    private fun comboInBackendCart() = JsonParser.parseString(URL("${app.backend.baseUrl}carts?accountId=acc-1").readText()).asJsonObject
        .getAsJsonArray("carts").flatMap { it.asJsonObject.getAsJsonArray("items") }.map { it.asJsonObject }
        .firstOrNull { it["id"].asString == "combo-party" }?.get("quantity")?.asInt

    @Test
    fun `the promotions tab shows Deals with its back arrow in the bar and its first card whole below it`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        tagged("bottom_nav_bar_item_promotions").click()
        await { shows("Party pack") }
        val bar = main.findViewById<View>(R.id.appBar)
        val title = bar.findViewById<TextView>(R.id.interior_toolbar_header)
        val back = bar.findViewById<ViewGroup>(R.id.interior_toolbar_back_icon)
        assertEquals("Deals", title.text.toString())
        assertTrue(back.childCount == 1 && back.getChildAt(0).isShown)
        // The title and the arrow are drawn within the bar, side by side.
        val (barRect, titleRect, backRect) = listOf(bar, title, back).map { v -> Rect().also { assertTrue(v.getGlobalVisibleRect(it)) } }
        assertTrue(barRect.contains(titleRect) && barRect.contains(backRect) && !Rect.intersects(titleRect, backRect))
        // The first card's name is laid out below the bar and not clipped.
        val name = onScreen(merged = false).first { it.text() == "Party pack" }
        assertTrue(name.boundsInWindow.top >= barRect.bottom)
        assertEquals(name.size.height.toFloat(), name.boundsInWindow.height)
    }
}
