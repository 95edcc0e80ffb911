/*
 * Sends deeplinks through ConfigProvider.handleDeeplink and DeeplinkActions using the app's own
 * startup graph. A recording BaseAppActions shows what the routes did. Each test puts a URI into
 * DeeplinkState and calls handleDeeplink from an activity. It then checks the boolean result, the
 * recorded calls, the bottom tab selected in SessionProvider, or the activity the route started.
 * The Koin graph is started once per JVM and kept, so before each test only the BaseAppActions
 * binding is replaced.
 */
package com.dranero.android.sdk.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.startup.InitializationProvider
import com.dranero.android.browsecommons.ui.BrowseWebViewActivity
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigProvider
import unnamed.DeeplinkActions
import unnamed.DeeplinkState
import unnamed.SessionProvider

/**
 * The main screen's pending deeplink through the graph the app's start brings up: DeeplinkDI's
 * route table and module routers, loaded through SdkActionsModules. The action hub (BaseAppActions)
 * records what the routes ask of it.
 */
@RunWith(RobolectricTestRunner::class)
class AppDeeplinkTableTest {

    private val calls = mutableListOf<String>()

    /**
     * A dynamic proxy implements the BaseAppActions methods by recording "name(args)" and
     * returning null. Function arguments such as callbacks are left out of the record.
     */
    private val actions = Proxy.newProxyInstance(
        BaseAppActions::class.java.classLoader, arrayOf(BaseAppActions::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.filterNot { it is Function0<*> }?.joinToString(prefix = "(", postfix = ")") ?: "()")
        null
    } as BaseAppActions

    private lateinit var koin: Koin

    /**
     * A getter, so each read builds a new resumed activity.
     */
    private val activity: Activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun start() {
        // The app starts once in this JVM (androidx.startup runs each initializer once a process);
        // its graph serves every test here.
        if (GlobalContext.getOrNull() == null) {
            val application = RuntimeEnvironment.getApplication()
            // Running androidx.startup's provider runs the app's initializers, which leave the
            // Koin graph in GlobalContext for the line below.
            Robolectric.setupContentProvider(InitializationProvider::class.java, application.packageName + ".androidx-startup")
        }
        koin = GlobalContext.get()
        // Overrides the single BaseAppActions in the running graph, so whatever resolves it from
        // the graph gets this test instance's recording proxy.
        loadKoinModules(module(override = true) { single { actions } })
    }

    private fun open(link: String, from: Activity = activity): Boolean {
        // The link is placed in DeeplinkState for handleDeeplink to read. The return value says
        // whether a route took the link.
        koin.get<DeeplinkState>().uri = Uri.parse(link)
        return koin.get<ConfigProvider>().handleDeeplink(from)
    }

    @Test
    fun `a route deeplink opens its screen through the hub and selects the route's tab`() {
        assertTrue(open("bees://app/combos?id=c7"))

        // The id c7 comes from the query. The remaining arguments are the route's own fixed
        // values.
        assertEquals(listOf("openComboDetails(c7, DeepLink, 0, 0, 0, null)"), calls)
        assertEquals(BEESBottomNavigationTab.MENU_PROMOTIONS, koin.get<SessionProvider>().bottomNavigationTab)
    }

    @Test
    fun `the categories route navigates by the browse actions module`() {
        assertTrue(open("bees://app/categories?categoryId=12"))
        assertTrue(open("bees://app/categories"))

        // With a categoryId the route opens browse with breadcrumbs, and empty strings show as
        // blanks between commas. Without a categoryId it opens the plain browse module.
        assertEquals(
            listOf("openBrowseWithBreadcrumbs(Categories, 12, null, null, , , null)", "openBrowseModule(false)"),
            calls
        )
    }

    @Test
    fun `a screen's action navigates by the deeplink actions module through the same table`() {
        koin.get<DeeplinkActions>().navigateTo("bees://app/promotions")

        assertEquals(listOf("openDeals(false)"), calls)
    }

    @Test
    fun `a web view deeplink opens its experience's page in the browse web view, and needs both parameters`() {
        // Without target the link is refused, even though path is present.
        assertFalse(open("bees://app/webview?path=/diab/home"))
        val from = activity
        assertTrue(open("bees://app/webview?target=diab&path=/diab/home&lang=es", from))

        // The route opens the page on the IO context: wait for it to start the web view and finish.
        var started: Intent? = null
        // Polls up to 50 times at 100 ms, about five seconds in all. It keeps the first started
        // intent and stops once the activity is also finishing.
        for (i in 0 until 50) {
            started = started ?: shadowOf(from).nextStartedActivity
            if (started != null && from.isFinishing) break
            Thread.sleep(100)
        }
        assertEquals(BrowseWebViewActivity::class.java.name, started?.component?.className)
        // The path parameter becomes the link's path and lang stays as a query parameter, while
        // target does not appear in the link.
        assertEquals("bees://app/diab/home?lang=es", started?.dataString)
        assertTrue(from.isFinishing)
    }

    @Test
    fun `a path that no route or module takes opens nothing`() {
        assertFalse(open("bees://app/favorites"))
        // Besides the false result, no call reached the hub.
        assertEquals(emptyList<String>(), calls)
    }
}
