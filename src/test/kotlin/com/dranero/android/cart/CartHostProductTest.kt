/*
 * Starts the app with two Lager 6-packs in the cart tab, then taps the line's product. It checks
 * that the main graph's NavController reaches the compose product details with the product's id.
 * It also checks that the tracking info names the cart as referrer at position 0.
 */
package com.dranero.android.cart

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A product of the cart tab opens its details on the main screen, with the cart as referrer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CartHostProductTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a cart line's product opens its details`() {
        val tab = CartTab(app, "sku-lager-6" to 2)
        // The NavController is taken from the main activity's nav host fragment, which holds the
        // main graph.
        val navController = ((tab.main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // Waits for the line to be shown before tapping it.
        tab.await { tab.nodes("Lager 6-pack").isNotEmpty() }

        tab.click(tab.nodes("Lager 6-pack").single())
        // Waits until navigation has reached the product details destination.
        tab.await { navController.currentDestination?.id == R.id.productDetailsFragmentCompose }

        val arguments = navController.currentBackStackEntry!!.arguments!!
        assertEquals("sku-lager-6", arguments.getString("itemId"))
        // getParcelable without a class argument is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val tracking = arguments.getParcelable<TrackingInfo>("trackingInfo")!!
        // The referrer and position are compared together as one pair.
        assertEquals("Cart" to 0, tracking.referrer to tracking.position)
    }
}
