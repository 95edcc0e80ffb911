package com.dranero.android.tapwiser.startup

import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.tapwiser.core.BeesApplication
import com.dranero.android.tapwiser.startup.manager.KoinManager
import com.dranero.android.tapwiser.startup.manager.LocationManager
import com.dranero.android.tapwiser.startup.manager.MultiLanguageManager
import com.dranero.android.tapwiser.startup.manager.SdkFeatureFlagsManager
import backend.BackendStandIn
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.microsoft.identity.client.SignInUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.tapwiser.ActivityChain
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.ui.MainActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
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
 * launcher activity, which leads through the sign-in stand-in to the main screen on the home.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        stopKoin()
        backend?.close()
    }

    @Test
    fun `the app starts, its initializers come up and the launcher leads through the sign-in to the main screen on the home`() {
        backend = BackendStandIn.start().also { NetworkSettings.baseUrl = it.baseUrl }
        // The seed data's user signs in (its object id, then the sign-in policy).
        SignInUser.accountId = "user-1-b2c_1_signin"
        // A debug build, whose clients may speak plain HTTP to the stand-in on loopback.
        System.setProperty("app.debug", "true")
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(application is BeesApplication)
        ActivityChain.prepareDevice(application)

        Robolectric.setupContentProvider(InitializationProvider::class.java, application.packageName + ".androidx-startup")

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

        val chain = ActivityChain(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        val main = chain.runUntil(MainActivity::class.java)

        assertNotNull("the main screen did not open (on screen: ${chain.activity})", main)
        val navHost = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
        assertEquals("acc-1", runBlocking { GlobalContext.get().get<UserRepository>().getCurrentMultiContractAccount().first()?.accountId })
    }
}
