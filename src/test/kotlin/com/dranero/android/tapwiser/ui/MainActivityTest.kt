package com.dranero.android.tapwiser.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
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
        // configuration, which is off in the defaults.
        assertEquals(listOf(R.id.menu_browse, R.id.menu_truck), (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId })
        val navController = ((main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        bar.selectedItemId = R.id.menu_truck
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(R.id.cart, navController.currentDestination?.id)

        bar.selectedItemId = R.id.menu_browse
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
    }
}
