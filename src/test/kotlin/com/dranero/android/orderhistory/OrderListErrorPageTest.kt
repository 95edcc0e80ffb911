package com.dranero.android.orderhistory

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.tapwiser.AppStartRule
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
 * The order list's tab whose orders cannot be loaded (the order service unreachable): the page-level error with its
 * "Try again" button instead of the orders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderListErrorPageTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a tab whose orders cannot be loaded shows the error page with its retry`() {
        val main = app.launch().runUntil(MainActivity::class.java)!! as FragmentActivity
        // The order service is gone (the backend stand-in closed): the tab's first page fails.
        app.backend.close()
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.navigate(OrderHubNavigationDirections.actionGlobalToOrderList())
        assertEquals(R.id.orderHubHexaFragment, navController.awaitDestination(R.id.orderHubHexaFragment))

        val texts = awaitTexts(main) { "We couldn't load your orders." in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("We couldn't load your orders.", "Try again")))
        assertTrue(texts.toString(), texts.none { it.startsWith("Order #") || it == "You have no orders yet." })
    }
}
