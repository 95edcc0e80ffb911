/*
 * Runs the app's start through AppStartRule and checks it in two stages. First, before any
 * activity exists, the application is BeesApplication and each startup manager's initialized flag
 * is set, along with Koin's own flag and the global context. Then the launch chain runs until
 * MainActivity. The test checks that the nav host shows the DSM home and that the current
 * multi-contract account is acc-1.
 */
package com.dranero.android.tapwiser.startup

import com.dranero.android.tapwiser.core.BeesApplication
import com.dranero.android.tapwiser.startup.manager.KoinManager
import com.dranero.android.tapwiser.startup.manager.LocationManager
import com.dranero.android.tapwiser.startup.manager.MultiLanguageManager
import com.dranero.android.tapwiser.startup.manager.SdkFeatureFlagsManager
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.ui.MainActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigurationManager
import unnamed.DeeplinkManager
import unnamed.FullStoryManager
import unnamed.NewRelicManager
import unnamed.OptimizelyManager
import unnamed.SdkAnalyticsManager
import unnamed.SdkOAuthManager
import unnamed.SponsorshipManager

/**
 * The app starts as Android starts it: the manifest's application, then androidx.startup's
 * provider with the manifest's initializers, which bring up Koin and every startup manager, then the
 * launcher activity, which leads through the sign-in stand-in to the main screen on the DSM home.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the app starts, its initializers come up and the launcher leads through the sign-in to the main screen on the DSM home`() {
        assertTrue(app.application is BeesApplication)

        // Both are checked: KoinManager's flag is its own record, while GlobalContext.getOrNull
        // shows that a Koin application is actually registered.
        assertTrue(KoinManager.koinInitialized && GlobalContext.getOrNull() != null)
        assertTrue(NewRelicManager.initialized)
        assertTrue(SdkOAuthManager.initialized)
        assertTrue(MultiLanguageManager.initialized)
        assertTrue(LocationManager.initialized)
        assertTrue(ConfigurationManager.initialized)
        assertTrue(SdkFeatureFlagsManager.initialized)
        assertTrue(FullStoryManager.initialized)
        assertTrue(SdkAnalyticsManager.initialized)
        assertTrue(OptimizelyManager.initialized)
        assertTrue(DeeplinkManager.initialized)
        assertTrue(SponsorshipManager.initialized)

        val chain = app.launch()
        // The result is null when the chain never reaches MainActivity, and the assertion then
        // reports which activity is on screen.
        val main = chain.runUntil(MainActivity::class.java)

        assertNotNull("the main screen did not open (on screen: ${chain.activity})", main)
        val navHost = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.dsmHomeFragment, navHost.navController.currentDestination?.id)
        // first() takes the flow's first emitted value, and runBlocking waits for it on the test
        // thread; acc-1 is the first account the sign-in gives.
        assertEquals("acc-1", runBlocking { GlobalContext.get().get<UserRepository>().getCurrentMultiContractAccount().first()?.accountId })
    }
}
