/*
 * Drives ModuleDeeplinkProcessorImpl directly. resolveResponse maps a path to the module handler
 * that registered it, or to null, and execute runs that handler with the query parameters and
 * writes its tab into the given session. isHexaDsmEnabled in the rio configuration selects between
 * the module's current route and its legacy route. The last test builds DeeplinkManager with the
 * same handler twice and reads its global initialized flag.
 */
package com.dranero.android.sdk.actions

import android.app.Application
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.actions.deeplink.ModuleDeeplinkProcessorImpl
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dranero.android.tapwiser.exceptions.DuplicateDeeplinkPathException
import unnamed.DeeplinkManager
import unnamed.RioConfigurationRepository
import unnamed.RioDeepLinkHandler
import unnamed.DeeplinkState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleDeeplinkTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    /**
     * Shared by every processor built in one test, so assertions see all URLs opened during that
     * test.
     */
    private val openedUrls = mutableListOf<String>()

    // Records the URLs the processor opens; no other action is expected.
    private val actions = Proxy.newProxyInstance(
        BaseAppActions::class.java.classLoader, arrayOf(BaseAppActions::class.java)
    ) { _, method, args ->
        check(method.name == "openUrl") { "unexpected action ${method.name}" }
        // openUrl's first argument is the URL.
        openedUrls += args[0] as String
        null
    } as BaseAppActions

    /**
     * This configuration has no deeplinkEnabled key, yet the paths still resolve through the
     * processor in these tests.
     */
    private fun rioConfiguration(hexa: Boolean) = mapOf(
        "rio_configuration" to """{"prod": {"enabled": true,
            "endpoints": {"rioBusinessServiceUrl": "rio"},
            "configs": {"isHexaDsmEnabled": $hexa, "deeplinkPaths": ["/rio/parlist"]}}}"""
    )

    /**
     * The default session serves the tests that never check the tab.
     */
    private fun processor(session: DeeplinkState = DeeplinkState()): ModuleDeeplinkProcessorImpl {
        val rio = RioDeepLinkHandler(RioConfigurationRepository(Firebase.remoteConfig, "prod"))
        return ModuleDeeplinkProcessorImpl(listOf(rio), actions, session, app.koin.get(), app.koin.get())
    }

    @Test
    fun `a module deeplink opens the module's route with its parameters and tab`() {
        Firebase.remoteConfig.setDefaultsAsync(rioConfiguration(hexa = true))
        val session = DeeplinkState()
        val processor = processor(session)

        // The !! makes the test fail at once if the path did not resolve.
        val handler = processor.resolveResponse("/rio/parlist")!!
        processor.execute("/rio/parlist", mapOf("vendorId" to "v1"), handler)

        assertEquals(listOf("rio://parlist?vendorId=v1"), openedUrls)
        // The rio route sets the my-account tab.
        assertEquals(BEESBottomNavigationTab.MENU_MY_ACCOUNT, session.bottomNavigationTab)
    }

    @Test
    fun `without the hexa flag the legacy route opens`() {
        Firebase.remoteConfig.setDefaultsAsync(rioConfiguration(hexa = false))
        val processor = processor()

        processor.execute("/rio/parlist", emptyMap(), processor.resolveResponse("/rio/parlist")!!)

        // With an empty parameter map, the legacy URL ends in a bare "?".
        assertEquals(listOf("rio://parlist/legacy?"), openedUrls)
    }

    @Test
    fun `a path no module registers, or a module without configs, resolves to nothing`() {
        Firebase.remoteConfig.setDefaultsAsync(rioConfiguration(hexa = true))
        assertNull(processor().resolveResponse("/rio/other"))

        // Without "configs" there are no deeplinkPaths, so even the registered path resolves to
        // null.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("rio_configuration" to """{"prod": {"enabled": true}}"""))
        assertNull(processor().resolveResponse("/rio/parlist"))
        assertEquals(emptyList<String>(), openedUrls)
    }

    @Test
    fun `a path registered twice stops the start outside production and is only logged in production`() {
        Firebase.remoteConfig.setDefaultsAsync(rioConfiguration(hexa = true))
        val rio = RioDeepLinkHandler(RioConfigurationRepository(Firebase.remoteConfig, "prod"))

        // initialized is global state; it is reset before each construction so that each assertion
        // reflects only that construction.
        DeeplinkManager.initialized = false
        // With true as the third argument, the duplicated path is tolerated and initialized turns
        // true.
        DeeplinkManager(listOf(rio, rio), app.koin.get(), true, app.koin.get())
        assertTrue(DeeplinkManager.initialized)

        DeeplinkManager.initialized = false
        // With false, the constructor throws DuplicateDeeplinkPathException and initialized stays
        // false.
        val failure = runCatching { DeeplinkManager(listOf(rio, rio), app.koin.get(), false, app.koin.get()) }
        assertTrue(failure.exceptionOrNull() is DuplicateDeeplinkPathException)
        assertEquals(false, DeeplinkManager.initialized)
    }
}
