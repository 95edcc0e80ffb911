/*
 * Checks how FeatureFlagProvider resolves flags once a RemoteFeatureFlags source over
 * FirebaseRemoteConfig is added to SdkFeatureFlags. Each test writes the remote config defaults
 * first, then adds the source through addRemoteFlags, which fixes the environment to PROD and
 * takes a country code. The cases cover a module key under its prod entry, a country key
 * overriding it, flags absent from every key, and a local override stored through
 * FeatureStateSource.
 */
package com.dranero.android.sdk

import android.app.Application
import com.dranero.android.sdk.featureflag.provider.enums.GeneralFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.MultiLanguagesFeatureFlag
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.FeatureFlagProvider
import unnamed.FeatureStateSource
import unnamed.RemoteFeatureFlags
import unnamed.SdkFeatureFlags

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagsTest {

    @get:Rule
    val sdk = SdkKoinRule()

    /**
     * Firebase's process-wide instance; each test writes its own defaults before it reads, and
     * none of those writes is awaited.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * The provider's lambda returns country each time it is asked.
     */
    private fun addRemoteFlags(country: String?) {
        sdk.koin.get<SdkFeatureFlags>().addProvider(
            RemoteFeatureFlags(
                devModeEnabled = false,
                environment = "PROD",
                remoteConfig = remoteConfig,
                countryCodeProvider = { country }
            )
        )
    }

    @Test
    fun `a flag follows the remote configuration of its module and environment`() {
        remoteConfig.setDefaultsAsync(
            mapOf("general_configuration" to """{"prod":{"configs":{"hexaDsmEnabled":true}}}""")
        )
        addRemoteFlags(country = null)

        val flags = sdk.koin.get<FeatureFlagProvider>()
        assertTrue(flags.isFeatureEnabled(GeneralFeatureFlag.HEXA_DSM_ENABLED))
        // A flag that is missing from the configs object reads as false here.
        assertFalse(flags.isFeatureEnabled(GeneralFeatureFlag.IS_DSM_POST_MVP_BROWSE_ENABLED))
    }

    @Test
    fun `a country configuration overrides the module's`() {
        // The module key turns HEXA DSM off, and the key with the ar suffix turns it on.
        remoteConfig.setDefaultsAsync(
            mapOf(
                "general_configuration" to """{"prod":{"configs":{"hexaDsmEnabled":false}}}""",
                "general_configuration_ar" to """{"prod":{"configs":{"hexaDsmEnabled":true}}}"""
            )
        )
        // With country ar, the country key applies and the flag is on.
        addRemoteFlags(country = "ar")

        assertTrue(sdk.koin.get<FeatureFlagProvider>().isFeatureEnabled(GeneralFeatureFlag.HEXA_DSM_ENABLED))
    }

    @Test
    fun `a flag that no source holds keeps its default`() {
        // With no defaults at all, every flag falls back to its defaultValue.
        remoteConfig.setDefaultsAsync(emptyMap())
        addRemoteFlags(country = null)

        val flags = sdk.koin.get<FeatureFlagProvider>()
        MultiLanguagesFeatureFlag.values().forEach {
            // Compares each flag's result with its own defaultValue, whichever way that default
            // points.
            assertTrue(flags.isFeatureEnabled(it) == it.defaultValue)
        }
    }

    @Test
    fun `in a debug build a development override wins over the remote configuration`() {
        remoteConfig.setDefaultsAsync(
            mapOf("general_configuration" to """{"prod":{"configs":{"hexaDsmEnabled":true}}}""")
        )
        // Stored before the remote source is added; the remote default says true, the stored value
        // says false, and the read gives false.
        FeatureStateSource(sdk.application).setFeatureEnabled(GeneralFeatureFlag.HEXA_DSM_ENABLED, false)
        addRemoteFlags(country = null)

        assertFalse(sdk.koin.get<FeatureFlagProvider>().isFeatureEnabled(GeneralFeatureFlag.HEXA_DSM_ENABLED))
    }
}
