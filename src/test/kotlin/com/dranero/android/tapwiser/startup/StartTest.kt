package com.dranero.android.tapwiser.startup

import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.tapwiser.core.BeesApplication
import com.dranero.android.tapwiser.startup.manager.KoinManager
import com.dranero.android.tapwiser.startup.manager.LocationManager
import com.dranero.android.tapwiser.startup.manager.MultiLanguageManager
import com.dranero.android.tapwiser.startup.manager.SdkFeatureFlagsManager
import org.junit.After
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
 * provider with the manifest's initializers, which bring up Koin and every startup manager.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the application and every startup initializer of the manifest come up`() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(application is BeesApplication)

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
    }
}
