/*
 * Tests SocialMediaDeeplinkRoute directly. The route is built from a recording BaseAppActions
 * proxy and two dependencies taken from the Koin graph that SdkKoinRule starts. The rule's extra
 * module overrides SDKAnalyticsActions with a restart that does nothing. One test checks that the
 * route claims only its exact path and, with the feature off, opens that path as a category. The
 * other turns the feature on through remote-config defaults and a RemoteFeatureFlags provider,
 * then expects the route to call backToBees.
 */
package com.dranero.android.sdk.actions

import android.app.Application
import android.net.Uri
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.analytics.di.SDKAnalyticsActions
import com.dranero.android.sdk.actions.deeplink.route.SocialMediaDeeplinkRoute
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RemoteFeatureFlags
import unnamed.SdkFeatureFlags

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkRouteTest {

    // Without a Segment tracker the SDK asks for a restart; here the request is ignored.
    @get:Rule
    val sdk = SdkKoinRule(
        listOf(module(override = true) {
            // factory gives a new instance on each request. override = true lets it replace the
            // SDK modules' binding.
            factory<SDKAnalyticsActions> { object : SDKAnalyticsActions { override fun restartApp() = Unit } }
        })
    )

    private val calls = mutableListOf<String>()

    // Records the actions a route calls, by name and arguments.
    private val actions = Proxy.newProxyInstance(
        BaseAppActions::class.java.classLoader, arrayOf(BaseAppActions::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.filterNot { it is Function0<*> }?.joinToString(prefix = "(", postfix = ")") ?: "()")
        null
    } as BaseAppActions

    /**
     * Builds a fresh route on each call, with its other two arguments resolved by type from the
     * rule's graph.
     */
    private fun route() = SocialMediaDeeplinkRoute(actions, sdk.koin.get(), sdk.koin.get())

    @Test
    fun `the social-media route answers its own path and, while the feature is off, opens it in my account`() {
        val route = route()
        val deeplink = Uri.parse("bees://app/social-media")

        assertTrue(route.canHandle(deeplink))
        // A longer path under the same prefix is refused, so the route does not match by prefix.
        assertFalse(route.canHandle(Uri.parse("bees://app/social-media/other")))
        route.handle(deeplink, null)

        // The deeplink's path, /social-media, is what reaches openCategory.
        assertEquals(listOf("openCategory(/social-media)"), calls)
    }

    @Test
    fun `with the feature on, the route goes back to the app`() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Enables the feature under prod, which the provider added below reads with environment
        // PROD.
        remoteConfig.setDefaultsAsync(mapOf("social_media_configuration" to """{"prod":{"enabled":true}}"""))
        sdk.koin.get<SdkFeatureFlags>().addProvider(
            RemoteFeatureFlags(devModeEnabled = false, environment = "PROD", remoteConfig = remoteConfig, countryCodeProvider = { null })
        )

        route().handle(Uri.parse("bees://app/social-media"), null)

        // Only backToBees calls are compared, so other calls the route makes do not matter.
        // Exactly one, with false, is expected.
        assertEquals(listOf("backToBees(false)"), calls.filter { it.startsWith("backToBees") })
    }
}
