package com.dranero.android.beeshome

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Heading
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Paragraph
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.DsmBottomBar
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The DSM home's sections as the started app shows them (the backend stand-in's seed data): the banners, the quick
 * order, the new products laid out at their size with their title and description; a new product's name opens its page, their
 * "Show all" the new products' category with its sub-categories; a featured offer's card its promotion's details; the
 * quick order and featured offers show again when the home is left through the bottom bar and reopened.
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
