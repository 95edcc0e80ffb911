package com.dranero.android.tapwiser.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.tapwiser.ActivityChain
import com.dranero.android.tapwiser.argentina.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.microsoft.identity.client.SignInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main screen as the start opens it (the app's Koin, the seed user signed in, the backend
 * stand-in on loopback): its toolbar, its bottom menu's tabs, and a tab opening its destination
 * through the base app actions.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val backend = BackendStandIn.start().also { NetworkSettings.baseUrl = it.baseUrl }

    @After
    fun stop() {
        stopKoin()
        backend.close()
    }

    @Test
    fun `the main screen shows its toolbar and bottom menu, and each tab opens its destination`() {
        SignInUser.accountId = "user-1-b2c_1_signin"
        // A debug build, whose clients may speak plain HTTP to the stand-in on loopback.
        System.setProperty("app.debug", "true")
        val application = ApplicationProvider.getApplicationContext<Application>()
        ActivityChain.prepareDevice(application)
        Robolectric.setupContentProvider(InitializationProvider::class.java, application.packageName + ".androidx-startup")
        val chain = ActivityChain(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        val main = chain.runUntil(MainActivity::class.java)!!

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

    /** The tab actions run on the app's background dispatcher: waits up to ten seconds for the destination. */
    private fun NavController.awaitDestination(id: Int): Int? {
        val end = System.currentTimeMillis() + 10_000
        while (currentDestination?.id != id && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return currentDestination?.id
    }
}
