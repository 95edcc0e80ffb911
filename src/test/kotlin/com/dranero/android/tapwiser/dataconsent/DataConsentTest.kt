/*
 * Resolves the consent manager from a Koin graph that SdkKoinRule builds out of the data-source,
 * keys, zone and consent modules plus two local bindings. Two tests switch consent on or off
 * through a remote-config default, then register a change listener and check how often it fires
 * and what the manager answers. The third test checks the per-user notification flag with no
 * configuration.
 */
package com.dranero.android.tapwiser.dataconsent

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.keys.di.KeysDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.tapwiser.di.DataUsageConsentDI
import com.dranero.android.tapwiser.di.ZoneDI
import com.dranero.android.tapwiser.startup.manager.SdkFeatureFlagsManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ApiKeyProvider
import unnamed.ApiKeyProviderImpl
import unnamed.ApiKeysDatasource
import unnamed.ConsentManager
import unnamed.DataConsentApi

/**
 * The shell's consent manager (DataUsageConsentDI) over the consent SDK (SDKDataConsentModuleDI,
 * through SdkModules) and the consent platform stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataConsentTest {

    // The keys and the coroutine provider come from BeesAppDI in the app; that module is not in the
    // build yet (it waits for the bottom menus).
    private val appBindings = module {
        // The provider is built for "release", the same name the keys module is asked for below.
        single<ApiKeyProvider> { ApiKeyProviderImpl(get(), "release", ApiKeysDatasource(get())) }
        single { CoroutineContextProvider() }
    }

    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + KeysDI.instance.getModule("release") + ZoneDI.module + DataUsageConsentDI.module + appBindings
    )

    /**
     * The defaults are set before SdkFeatureFlagsManager is built, so anything it reads while
     * being built already sees this flag. For enabled = true the JSON is
     * {"prod":{"enabled":true}}.
     */
    private fun consentConfiguration(enabled: Boolean) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("data_consent_configuration" to """{"prod":{"enabled":$enabled}}""")
        )
        SdkFeatureFlagsManager()
    }

    @Test
    fun `with consent on, the platform starts, asks once and stops asking when the user accepts`() {
        consentConfiguration(enabled = true)
        val consent = app.koin.get<ConsentManager>()
        var started = 0

        consent.setConsentChangeListener { started++ }
        // With consent on, the listener's call is counted only after the main looper runs its
        // posted work. The consent-off test asserts without idling, so its call comes at once.
        ShadowLooper.idleMainLooper()

        assertEquals(1, started)
        assertTrue(consent.isConsentRequired())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        app.koin.get<DataConsentApi>().acceptPurposes(activity, emptyList())

        assertFalse(consent.isConsentRequired())
    }

    @Test
    fun `with consent off, nothing is asked and the start goes on at once`() {
        consentConfiguration(enabled = false)
        val consent = app.koin.get<ConsentManager>()
        var started = 0

        consent.setConsentChangeListener { started++ }

        assertEquals(1, started)
        assertFalse(consent.isPreferenceCenterAvailable())
        assertFalse(consent.isConsentRequired())
    }

    @Test
    fun `the consent notification is due to a user until it was shown to them`() {
        val consent = app.koin.get<ConsentManager>()

        // The answer is true for a user whose notification is not marked viewed yet. Marking
        // user-1 leaves user-2 unchanged.
        assertTrue(consent.isUserConsentGiven("user-1"))
        consent.setDataConsentNotificationViewed("user-1")

        assertFalse(consent.isUserConsentGiven("user-1"))
        assertTrue(consent.isUserConsentGiven("user-2"))
    }
}
