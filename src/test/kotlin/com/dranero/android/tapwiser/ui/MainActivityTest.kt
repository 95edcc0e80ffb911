package com.dranero.android.tapwiser.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.DsmBottomBar
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main screen as the start opens it (the app's Koin, the seed user signed in, the backend
 * stand-in on loopback): its toolbar, its DSM bottom menu's tabs, and a tab opening its destination
 * through the base app actions.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the main screen shows its toolbar and DSM bottom menu, and each tab opens its destination`() {
        val main = app.launch().runUntil(MainActivity::class.java)!!

        assertTrue(main.findViewById<View>(R.id.toolbar).isShown)
        assertTrue(main.findViewById<View>(R.id.dsmBottomNavigation).isShown)
        assertFalse(main.findViewById<View>(R.id.bottomNavigation).isShown)
        val bar = DsmBottomBar(main)
        // The account, rewards and insights tabs follow their features' remote configuration, which
        // is off in the defaults but for rewards; the promotions tab the deals module (on unless
        // configured) and the account's promotions (on without multi-contract).
        assertEquals(listOf("browse", "promotions", "rewards", "cart"), bar.tabs())
        val navController = ((main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        assertEquals(R.id.dsmHomeFragment, navController.currentDestination?.id)

        bar.tap("promotions")
        assertEquals(R.id.dealsComposeFragment, navController.awaitDestination(R.id.dealsComposeFragment))

        bar.tap("cart")
        assertEquals(R.id.cart, navController.awaitDestination(R.id.cart))

        // The rewards entry asks the backend for the current account's programme (enrolled) and opens the hub.
        bar.tap("rewards")
        assertEquals(R.id.clubBHubComposeFragment, navController.awaitDestination(R.id.clubBHubComposeFragment))

        bar.tap("browse")
        assertEquals(R.id.dsmHomeFragment, navController.awaitDestination(R.id.dsmHomeFragment))
    }
}
