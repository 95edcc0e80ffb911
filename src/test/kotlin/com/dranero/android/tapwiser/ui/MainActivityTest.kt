package com.dranero.android.tapwiser.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main screen as the start opens it (the app's Koin, the seed user signed in, the backend
 * stand-in on loopback): its toolbar, its bottom menu's tabs, and a tab opening its destination
 * through the base app actions.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the main screen shows its toolbar and bottom menu, and each tab opens its destination`() {
        val main = app.launch().runUntil(MainActivity::class.java)!!

        assertTrue(main.findViewById<View>(R.id.toolbar).isShown)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(bar.isShown)
        // The account, promotions, rewards and insights tabs follow their features' remote
        // configuration, which is off in the defaults but for rewards.
        assertEquals(
            listOf(R.id.menu_browse, R.id.menu_rewards, R.id.menu_truck),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId }
        )
        val navController = ((main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        bar.selectedItemId = R.id.menu_truck
        assertEquals(R.id.cart, navController.awaitDestination(R.id.cart))

        // The rewards entry asks the backend for the current account's programme (enrolled) and opens the hub.
        bar.selectedItemId = R.id.menu_rewards
        assertEquals(R.id.clubBHubComposeFragment, navController.awaitDestination(R.id.clubBHubComposeFragment))

        bar.selectedItemId = R.id.menu_browse
        assertEquals(R.id.homeFragment, navController.awaitDestination(R.id.homeFragment))
    }
}
