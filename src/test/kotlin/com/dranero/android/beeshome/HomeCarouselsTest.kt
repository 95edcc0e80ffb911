package com.dranero.android.beeshome

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdsm.components.hexadsm.card.Card
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Heading
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Paragraph
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.DsmBottomBar
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BrowseFlags
import java.time.Duration

/**
 * The DSM home's sections as the started app shows them (the backend stand-in's seed data): the banners, the quick
 * order, the new products laid out at their size with their title and description; a new product's name opens its page, their
 * "Show all" the new products' category with its sub-categories; a featured offer's card its promotion's details; the
 * quick order and featured offers show again when the home is left through the bottom bar and reopened; with the
 * featured offers off, the top deals in their place, a card opening its promotion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HomeCarouselsTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the home's sections show, a new product's name opens its page and their Show all their category`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        await { views().any { it is Heading && it.text == "New products" && it.width > 0 && it.height > 0 } }
        await { views().any { it is Paragraph && it.text == "Just arrived in the catalogue" && it.width > 0 && it.height > 0 } }
        // The zone's banners in the app's language (the multi-language settings' en_AR).
        await { laidOut("banner_test_tag").isNotEmpty() }
        // The quick order: what the account ordered before (the seed's order history).
        await { laidOut("recommender_test_tag").isNotEmpty() }
        // The carousel's cards (each a product cell in a view of its own) are laid out at a size.
        await { laidOut("product_cell_title").isNotEmpty() }
        // The featured offers: the products on promotion, each card opening its promotion (the seed's first, the
        // lager's stepped discount, with its steps).
        await { laidOut("FeaturedOffers_Carousel").isNotEmpty() }
        // A card is a product cell in a view of its own, over the carousel: the first (leftmost) of the largest.
        val carousel = laidOut("FeaturedOffers_Carousel").first().boundsInWindow
        val clickable = onScreen(merged = false).filter { SemanticsActions.OnClick in it.config && it.size.width > 0 }
        checkNotNull(
            clickable.filter { carousel.contains(it.boundsInWindow.center) }
                .sortedWith(compareByDescending<SemanticsNode> { it.size.width * it.size.height }.thenBy { it.boundsInWindow.left })
                .firstOrNull()
        ) { "no card in $carousel among ${clickable.map { it.config.getOrNull(SemanticsProperties.TestTag) to it.boundsInWindow }}" }
            .also { assertTrue(SemanticsProperties.Disabled !in it.config) }.click()
        assertEquals(R.id.discountDetailsComposeFragment, navController.awaitDestination(R.id.discountDetailsComposeFragment))
        await { shows("10+") }
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.dsmHomeFragment, navController.awaitDestination(R.id.dsmHomeFragment))

        await { laidOut("product_cell_title").isNotEmpty() }
        laidOut("product_cell_title").first().click()
        assertEquals(R.id.productDetailsFragmentCompose, navController.awaitDestination(R.id.productDetailsFragmentCompose))
        await { shows("Lager 6-pack") }

        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.dsmHomeFragment, navController.awaitDestination(R.id.dsmHomeFragment))
        tagged("new_products_show_all_button").click()
        assertEquals(R.id.categoryFragmentCompose, navController.awaitDestination(R.id.categoryFragmentCompose))
        await { shows("Beer") }

        // Left through the bottom bar and back: the quick order and the featured offers show again.
        DsmBottomBar(main).tap("promotions")
        assertEquals(R.id.dealsComposeFragment, navController.awaitDestination(R.id.dealsComposeFragment))
        DsmBottomBar(main).tap("browse")
        assertEquals(R.id.dsmHomeFragment, navController.awaitDestination(R.id.dsmHomeFragment))
        await { laidOut("recommender_test_tag").isNotEmpty() && laidOut("FeaturedOffers_Carousel").isNotEmpty() }
    }

    private val flags = mutableListOf<Boolean>()

    @After
    fun appDefaults() {
        if (flags.isNotEmpty()) app.koin.get<BrowseFlags>().apply { multiContractEnabled = flags[0]; promoFusionV3Enabled = flags[1] }
        applied(FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfigDefaults(app.application)))
    }

    @Test
    fun `with the featured offers off the top deals show their cards in their place, and a card opens its promotion`() {
        // The home hands out the top deals only with the featured offers off, and they keep the deals with a score,
        // which the promotions V3 (multi-contract with promoFusionV3) carry: the account's own.
        val defaults = remoteConfigDefaults(app.application)
        defaults["recommender_configuration"] =
            (defaults["recommender_configuration"] as String).replace("\"isFeaturedOffersEnabled\": true", "\"isFeaturedOffersEnabled\": false")
        applied(FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults))
        app.koin.get<BrowseFlags>().apply {
            flags += listOf(multiContractEnabled, promoFusionV3Enabled)
            multiContractEnabled = true
            promoFusionV3Enabled = true
        }
        main = app.launch().runUntil(MainActivity::class.java)!!
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        await { topDealCards().isNotEmpty() }
        assertTrue(laidOut("FeaturedOffers_Carousel").isEmpty())
        topDealCards().first().apply { assertTrue(isEnabled) }.performClick()
        assertEquals(R.id.discountDetailsComposeFragment, navController.awaitDestination(R.id.discountDetailsComposeFragment))
    }

    /** The top deals' cards laid out at a size (each a view over the section's carousel), left to right. */
    private fun topDealCards(): List<Card> {
        val section = laidOut("TOP_DEALS_COMPONENT_MAIN_TEST_TAG").firstOrNull()?.boundsInWindow ?: return emptyList()
        val at = IntArray(2)
        return views().filterIsInstance<Card>().filter { it.width > 0 && it.height > 0 }
            .filter { it.getLocationInWindow(at); section.contains(androidx.compose.ui.geometry.Offset(at[0] + it.width / 2f, at[1] + it.height / 2f)) }
            .sortedBy { it.getLocationInWindow(at); at[0] }
    }

    private fun applied(task: com.google.android.gms.tasks.Task<Void>) {
        while (!task.isComplete) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** The nodes tagged [tag] that are laid out at a size. */
    private fun laidOut(tag: String) = onScreen(merged = false)
        .filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag && it.size.width > 0 && it.size.height > 0 }

    private fun views(): List<View> {
        onScreen()
        val found = mutableListOf<View>()
        fun walk(view: View) {
            found += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(main.window.decorView)
        return found
    }
}
