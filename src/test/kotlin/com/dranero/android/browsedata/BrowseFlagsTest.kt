/*
 * Resolves BrowseFlags from Koin after seeding Firebase Remote Config defaults and registering a
 * RemoteFeatureFlags provider over them. Each test calls configure before its first BrowseFlags
 * lookup. Every entry's JSON nests its content under "prod", matching the PROD environment given
 * to the provider.
 */
package com.dranero.android.browsedata

import android.app.Application
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BrowseFlags
import unnamed.RemoteFeatureFlags
import unnamed.SdkFeatureFlags

/**
 * The browse flags as the core data module resolves them at the app's start: from the browse
 * remote configuration and the feature flags.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseFlagsTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Wraps the browse and flags JSON as "configs" objects and the multi-contract switch as an
     * "enabled" boolean. The general configuration entry always sets dropdownIncrementLineLimits
     * to 99.
     */
    private fun configure(browse: String, flags: String, multiContract: Boolean) {
        remoteConfig.setDefaultsAsync(
            mapOf(
                "browse_configuration_bees" to """{"prod":{"configs":$browse}}""",
                "browse_configuration" to """{"prod":{"configs":$flags}}""",
                "multicontract_configuration" to """{"prod":{"enabled":$multiContract}}""",
                "general_configuration" to """{"prod":{"configs":{"dropdownIncrementLineLimits":99}}}"""
            )
        )
        // The provider is built with dev mode off, the PROD environment and a country code
        // provider that returns null.
        app.koin.get<SdkFeatureFlags>().addProvider(
            RemoteFeatureFlags(
                devModeEnabled = false,
                environment = "PROD",
                remoteConfig = remoteConfig,
                countryCodeProvider = { null }
            )
        )
    }

    @Test
    fun `each flag takes the configuration entry of its own name, and the feature flags`() {
        configure(
            browse = """{"crossDiscountPromotionsEnabled":true,"pricePerUomEnabled":true,"relevanceSortEnabled":true,
                "promoFusionV3Enabled":true,"dealsTabsOrder":["FREEGOODS","COMBOS"]}""",
            flags = """{"combosEnabled":true,"searchV2Enabled":true}""",
            multiContract = true
        )

        val flags = app.koin.get<BrowseFlags>()

        assertTrue(flags.crossDiscountPromotionsEnabled)
        assertTrue(flags.pricePerUomEnabled)
        // pricePerSellableUnitEnabled is false because the browse entry does not set it. The same
        // holds for discountPromotionsEnabled at 549.
        assertFalse(flags.pricePerSellableUnitEnabled)
        assertTrue(flags.relevanceSortEnabled)
        assertTrue(flags.promoFusionV3Enabled)
        // comboPromotionsEnabled is read from combosEnabled in the browse_configuration entry.
        assertTrue(flags.comboPromotionsEnabled)
        assertFalse(flags.discountPromotionsEnabled)
        assertTrue(flags.multiContractEnabled)
        assertTrue(flags.searchV2Enabled)
        assertEquals(listOf("FREEGOODS", "COMBOS"), flags.dealsTabsOrder)
        // A second lookup returns the very same instance.
        assertSame(flags, app.koin.get<BrowseFlags>())
    }

    @Test
    fun `search v2 needs multi-contract too`() {
        configure(browse = "{}", flags = """{"searchV2Enabled":true}""", multiContract = false)

        val flags = app.koin.get<BrowseFlags>()

        // searchV2Enabled is set to true but comes out false, because multi-contract is off.
        assertFalse(flags.searchV2Enabled)
        // categoryTileServerResizeEnabled is true even though no entry sets it.
        assertTrue(flags.categoryTileServerResizeEnabled)
        // 99 is read from the general_configuration entry.
        assertEquals(99, flags.dropdownIncrementLineLimits)
    }
}
