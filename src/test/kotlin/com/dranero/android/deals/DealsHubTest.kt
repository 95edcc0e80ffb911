package com.dranero.android.deals

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.deals.features.dealstabs.presentation.ui.DealsTabsHostFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The deals hub as the app opens it (the main graph's global action that the base app actions'
 * openDeals takes with the Compose browse screens on): the tabs over the account's promotions from
 * the backend stand-in (the remote-config defaults turn the browse module's combos, discounts and free goods on).
 */
@RunWith(RobolectricTestRunner::class)
class DealsHubTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the deals hub holds a tab for each kind of the account's deals and lists the open tab's promotions`() {
        main = app.launch().runUntil(MainActivity::class.java)!!
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        // The tab bar holds the three kinds the account has deals of (each kind's first page from the
        // backend decides its tab), and the open tab lists the account's promotions.
        openHub(host, null)
        await {
            shows("Combos") && shows("Discounts") && shows("Free goods") &&
                listOf("Buy 3 cola 12-packs, get a tonic 6-pack", "Party pack", "Pick your IPA and stout", "IPA 6-pack", "Lager 6-pack")
                    .any { shows(it) }
        }
    }

    private fun openHub(host: NavHostFragment, deepLink: String?) {
        host.navController.navigate(R.id.actionOpenDealsCompose, bundleOf("deepLink" to deepLink))
        assertEquals(R.id.dealsComposeFragment, host.navController.awaitDestination(R.id.dealsComposeFragment))
        await { (host.childFragmentManager.primaryNavigationFragment as? DealsTabsHostFragment)?.arguments?.getString("deepLink") == deepLink }
    }
}
