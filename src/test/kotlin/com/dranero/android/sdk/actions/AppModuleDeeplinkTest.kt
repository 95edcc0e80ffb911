package com.dranero.android.sdk.actions

import android.app.Activity
import android.net.Uri
import androidx.startup.InitializationProvider
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConfigProvider
import unnamed.DeeplinkState
import unnamed.SessionProvider

/**
 * A module deeplink through the graph the app's start brings up: DeeplinkDI's rio router, its
 * remote configuration in the app's environment, and the module processor.
 */
@RunWith(RobolectricTestRunner::class)
class AppModuleDeeplinkTest {

    private val calls = mutableListOf<String>()

    private val actions = Proxy.newProxyInstance(
        BaseAppActions::class.java.classLoader, arrayOf(BaseAppActions::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.joinToString(prefix = "(", postfix = ")") ?: "()")
        null
    } as BaseAppActions

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `a module deeplink opens its module while the module's remote configuration lets it`() {
        val application = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, application.packageName + ".androidx-startup")
        val koin = GlobalContext.get()
        loadKoinModules(module(override = true) { single { actions } })
        koin.get<SharedPreferencesProvider>().save("PROD", "bees_configuration_environment")
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf(
                "rio_configuration" to """{"prod": {"enabled": true, "configs": {"isHexaDsmEnabled": true,
                    "deeplinkEnabled": true, "deeplinkPaths": ["/rio/parlist"]}}}"""
            )
        )

        koin.get<DeeplinkState>().uri = Uri.parse("bees://app/rio/parlist?vendorId=v1")
        assertTrue(koin.get<ConfigProvider>().handleDeeplink(Robolectric.buildActivity(Activity::class.java).setup().get()))

        assertEquals(listOf("openUrl(rio://parlist?vendorId=v1)"), calls)
        assertEquals(BEESBottomNavigationTab.MENU_MY_ACCOUNT, koin.get<SessionProvider>().bottomNavigationTab)
    }
}
