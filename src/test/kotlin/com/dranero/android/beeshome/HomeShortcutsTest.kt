/*
 * Tests the key-journey shortcuts section. For each case, loaded() makes Segment ready, signs in
 * and sets the remote-config default that maps the app's country to the ddc_shortcuts experiment.
 * It then starts Optimizely with a datafile for the chosen variation and only after that resolves
 * the view model. The view model is created last, so it finds the config and flag provider already
 * in place. Taps go to a HomeActions proxy that records method names in call order.
 */
package com.dranero.android.beeshome

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.beeshome.features.keyjourneyshortcuts.di.ShortcutsDI
import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.KeyJourneyShortcut
import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.ShortcutsViewModel
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.sdk.SdkKoinRule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.optimizely.ab.android.sdk.OptimizelyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.OptimizelyFeatureFlagClient
import unnamed.SdkFeatureFlags
import java.lang.reflect.Proxy

/**
 * The home's key-journey shortcuts: the view model as ShortcutsDI binds it, deciding the DDC
 * experiment that the remote config names for the app's country (BrowseCommonsDI's
 * GetDdcExperimentUseCaseImpl) with the experiment client (Optimizely, a datafile that puts every
 * user in one variation); a tap goes through the home actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeShortcutsTest {

    /**
     * Holds the names of the HomeActions methods in the order they are called. The proxy returns
     * null for every call.
     */
    private val called = mutableListOf<String>()
    private val homeActions = Proxy.newProxyInstance(
        HomeActions::class.java.classLoader, arrayOf(HomeActions::class.java)
    ) { _, method, _ -> called += method.name; null } as HomeActions

    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + BrowseCommonsDI.modules + CollectionsDI.module + ShortcutsDI.module +
            module { single { homeActions } }
    )

    private fun loaded(variation: String): ShortcutsViewModel {
        app.segmentReady()
        app.signIn()
        // The remote-config key is the configured locale's country in lower case.
        val country = app.koin.get<BeesConfigurationRepository>().getLocale().country.lowercase()
        // These values are set as defaults, not fetched values, so the remote config has them
        // without a fetch.
        app.koin.get<FirebaseRemoteConfig>().setDefaultsAsync(
            mapOf("ddc_experiment_configuration" to Gson().toJson(mapOf(country to "ddc_shortcuts")))
        )
        val manager = OptimizelyManager.builder().withSDKKey("ddc").withEventHandler { }.build(app.application)
        // Each test picks its own variation, and the datafile puts every user in it.
        manager.initialize(app.application, optimizelyDatafile("ddc_shortcuts", variation), false, false)
        app.koin.get<SdkFeatureFlags>().addProvider(OptimizelyFeatureFlagClient(manager, null))

        val viewModel = app.koin.get<ShortcutsViewModel>()
        val until = System.currentTimeMillis() + 10_000
        // The loop ends at the first non-empty shortcut list or after 10 s, whichever comes first.
        // A variation with no shortcuts therefore costs the full wait.
        while (viewModel.getUiState().value.shortcuts.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun `in the experiment's variant c the shortcuts show with their title, and a tap opens its journey`() {
        val viewModel = loaded("variant_c")

        val state = viewModel.getUiState().value
        assertTrue(state.isExperimentEnabled)
        assertEquals(R.string.shortcuts_title, state.title)
        // The expected list is every enum value in declaration order.
        assertEquals(KeyJourneyShortcut.values().toList(), state.shortcuts)

        // The second argument is the tapped position. ORDERS must lead to openCart and INVOICES to
        // goToInvoices, one call each, in this order.
        viewModel.onShortcutClicked(KeyJourneyShortcut.ORDERS, 1)
        viewModel.onShortcutClicked(KeyJourneyShortcut.INVOICES, 2)
        assertEquals(listOf("openCart", "goToInvoices"), called)
    }

    @Test
    fun `the experiment's off variation hides the shortcuts`() {
        val state = loaded("off").getUiState().value

        // The off variation must disable the experiment and leave no title.
        assertFalse(state.isExperimentEnabled)
        assertEquals(null, state.title)
    }
}
