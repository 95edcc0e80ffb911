package com.dranero.android.cart

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart tab's checkout button opens the main graph's checkout with the priced cart and its seller. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CartHostCheckoutTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the cart's checkout button opens the checkout for that cart and seller`() {
        // Three Lager 6-packs (22.50): above the seller's minimum order of 20.00.
        val tab = CartTab(app, "sku-lager-6" to 3)
        val navController = ((tab.main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        tab.await { tab.nodes("Lager 6-pack").isNotEmpty() }

        // The checkout's router goes on to its screen: the destinations opened are recorded.
        val opened = mutableListOf<Pair<Int, android.os.Bundle?>>()
        navController.addOnDestinationChangedListener { _, destination, arguments -> opened += destination.id to arguments }

        tab.click(tab.nodes("Continue to checkout").single())
        tab.await { opened.any { it.first == R.id.checkoutRouterFragment } }

        val arguments = opened.first { it.first == R.id.checkoutRouterFragment }.second!!
        val cartId = runBlocking { tab.cart.fetchMultipleCarts() }!!.carts.single().id
        assertEquals(cartId, arguments.getString("cartId"))
        assertEquals("vendor-1", arguments.getString("vendorId"))
    }
}
