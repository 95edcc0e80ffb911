/*
 * Builds a DeeplinkHandler from a module processor that holds one RioDeepLinkHandler and from a
 * route table of the social-media and interactive-combos routes, then feeds it the URI stored in
 * deeplinkState. Each BaseAppActions call lands in a reflective proxy that records it as text in
 * calls, so the tests compare call strings rather than mocks. remoteConfiguration has to run
 * before handler(), because the "deeplinkEnabled" value it installs decides whether the module
 * path is taken. The session state is shared by both processors and receives the bottom-navigation
 * tab a route chooses.
 */
package com.dranero.android.sdk.actions

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.actions.deeplink.ModuleDeeplinkProcessorImpl
import com.dranero.android.sdk.actions.deeplink.route.SocialMediaDeeplinkRoute
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.analytics.di.SDKAnalyticsActions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.reflect.Proxy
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
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import unnamed.DeepLinkProcessorImpl
import unnamed.InteractiveCombosDeeplinkHandler
import unnamed.DeeplinkHandler
import unnamed.DeeplinkState
import unnamed.RemoteFeatureFlags
import unnamed.RioConfigurationRepository
import unnamed.RioDeepLinkHandler
import unnamed.SdkFeatureFlags

/**
 * The main screen's pending deeplink: a module route while its module lets it, else the route table,
 * else nothing (logged).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainDeeplinkHandlerTest {

    /**
     * The rule's Koin graph is the data layer plus an SDKAnalyticsActions whose restartApp does
     * nothing; override = true lets it replace any binding DataSourceDI.module already declares.
     */
    @get:Rule
    val sdk = SdkKoinRule(
        DataSourceDI.module + module(override = true) {
            factory<SDKAnalyticsActions> { object : SDKAnalyticsActions { override fun restartApp() = Unit } }
        }
    )

    private val calls = mutableListOf<String>()

    private val actions = Proxy.newProxyInstance(
        BaseAppActions::class.java.classLoader, arrayOf(BaseAppActions::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.filterNot { it is Function0<*> }?.joinToString(prefix = "(", postfix = ")") ?: "()")
        null
    } as BaseAppActions

    /**
     * Two separate states: deeplinkState holds the pending URI that DeeplinkHandler reads, while
     * session is passed to both processors and holds the tab that a handled deeplink sets.
     */
    private val session = DeeplinkState()
    private val deeplinkState = DeeplinkState()

    /**
     * Installs a "prod" rio configuration whose only deeplink path is "/rio/parlist", and
     * registers a PROD feature-flag provider reading the same remote config, with no country code.
     */
    private fun remoteConfiguration(rioDeeplinks: Boolean) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(
            mapOf(
                "rio_configuration" to """{"prod": {"enabled": true, "endpoints": {"rioBusinessServiceUrl": "rio"},
                    "configs": {"isHexaDsmEnabled": true, "deeplinkEnabled": $rioDeeplinks, "deeplinkPaths": ["/rio/parlist"]}}}"""
            )
        )
        sdk.koin.get<SdkFeatureFlags>().addProvider(
            RemoteFeatureFlags(devModeEnabled = false, environment = "PROD", remoteConfig = remoteConfig, countryCodeProvider = { null })
        )
    }

    /**
     * Builds a new handler graph on each call. The "prod" key given to RioConfigurationRepository
     * matches the top-level key of the JSON installed by remoteConfiguration.
     */
    private fun handler(): DeeplinkHandler {
        val rio = RioDeepLinkHandler(RioConfigurationRepository(FirebaseRemoteConfig.getInstance(), "prod"))
        val modules = ModuleDeeplinkProcessorImpl(listOf(rio), actions, session, sdk.koin.get(), sdk.koin.get())
        val routes = DeepLinkProcessorImpl(
            listOf(SocialMediaDeeplinkRoute(actions, sdk.koin.get(), sdk.koin.get()), InteractiveCombosDeeplinkHandler(actions)),
            session
        )
        return DeeplinkHandler(deeplinkState, modules, routes, sdk.koin.get(), sdk.koin.get())
    }

    /**
     * Each read builds and sets up a new activity.
     */
    private val activity: Activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun `a module deeplink opens its module while the module lets deeplinks in`() {
        remoteConfiguration(rioDeeplinks = true)
        // The path "/rio/parlist" after the host matches the registered deeplink path, and the
        // query vendorId=v1 is carried over into the module's rio URL.
        deeplinkState.uri = Uri.parse("bees://app/rio/parlist?vendorId=v1")

        assertTrue(handler().handleDeeplink(activity))
        assertEquals(listOf("openUrl(rio://parlist?vendorId=v1)"), calls)
    }

    @Test
    fun `the route table takes the deeplinks no module takes, and its route sets the tab`() {
        remoteConfiguration(rioDeeplinks = false)
        // With deeplinkEnabled false, the module does not take this path and no route in the table
        // matches it, so handleDeeplink returns false and no action is recorded.
        deeplinkState.uri = Uri.parse("bees://app/rio/parlist")
        assertFalse(handler().handleDeeplink(activity))
        assertEquals(emptyList<String>(), calls)

        deeplinkState.uri = Uri.parse("bees://app/social-media")
        assertTrue(handler().handleDeeplink(activity))
        assertEquals(listOf("openCategory(/social-media)"), calls)
        // The tab stored in session must equal the one a freshly built SocialMediaDeeplinkRoute
        // reports.
        assertEquals(SocialMediaDeeplinkRoute(actions, sdk.koin.get(), sdk.koin.get()).bottomNavigationTab(), session.bottomNavigationTab)
    }

    @Test
    fun `a promotions route opens its combo by id, or the promotions without one`() {
        remoteConfiguration(rioDeeplinks = false)
        deeplinkState.uri = Uri.parse("bees://app/interactivecombos?id=c7")
        // Both handler() calls share calls and session, so the two recorded actions accumulate in
        // order.
        assertTrue(handler().handleDeeplink(activity))
        deeplinkState.uri = Uri.parse("bees://app/interactivecombos")
        assertTrue(handler().handleDeeplink(activity))

        // With an id, the combo id goes to openInteractiveComboDetails together with the fixed
        // arguments shown; without an id, openDeals(false) is called instead.
        assertEquals(listOf("openInteractiveComboDetails(c7, DeepLink, 0, 0, 0)", "openDeals(false)"), calls)
        assertEquals(BEESBottomNavigationTab.MENU_PROMOTIONS, session.bottomNavigationTab)
    }

    @Test
    fun `without a pending deeplink nothing is opened`() {
        remoteConfiguration(rioDeeplinks = true)
        // No URI was set on deeplinkState, so the handler reports false.
        assertFalse(handler().handleDeeplink(activity))
        assertEquals(emptyList<String>(), calls)
    }
}
