/*
 * Checks the main screen's navigation in Robolectric. It verifies that the inflated main layout
 * hosts the graph built by MainNavGraph and opens on the browse home, and that each bottom tab
 * calls its own BaseAppActions method and tracks one event. It also checks that the checked tab
 * follows the destination or a deeplink tab, and that the main directions reach their screens. All
 * menus record into the same calls list, because the Koin rule registers the recording proxy that
 * the menus built from Koin and by hand both use.
 */
package com.dranero.android.tapwiser.ui

import com.dranero.android.tapwiser.hostNavGraph
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdsm.di.BeesDsmDI
import com.dranero.android.beeshome.ui.fragments.HomeFragment
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.ui.main.menu.BeesBottomMenu
import com.dranero.android.tapwiser.ui.main.menu.DsmBeesBottomMenu
import com.dranero.android.tapwiser.ui.main.navigation.MainNavGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.TrackPayload
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.RemoteFeatureFlags
import unnamed.SdkFeatureFlags
import unnamed.ActivityMainBinding
import unnamed.MainNavDirections
import unnamed.navigateSafely

/**
 * A plain Application keeps the app's own application class out, so Koin comes only from the rule
 * below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainNavigationTest {

    /** The navigation calls that the menu makes, by name. */
    private val calls = mutableListOf<String>()

    /**
     * Each call on this proxy appends the method's name to calls, so a test can read which actions
     * ran and in what order.
     */
    private val actions = Proxy.newProxyInstance(
        BaseAppActions::class.java.classLoader, arrayOf(BaseAppActions::class.java)
    ) { _, method, _ ->
        calls += method.name
        // A method returning a primitive boolean gets false, since null can't be unboxed into it;
        // every other method gets null.
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as BaseAppActions

    /**
     * The proxy is a Koin single, so anything that resolves BaseAppActions records into the same
     * list.
     */
    @get:Rule
    val sdk = SdkKoinRule(listOf(module { single { actions } }) + BeesDsmDI.modules)

    private fun hostMainGraph(): Pair<NavHostFragment, NavController> = hostNavGraph().let { it to it.navController }

    /**
     * A recursive search that is true if the id is the graph's own, a child's, or inside a nested
     * graph; for an id two graphs deep, any meets the nested graph and the recursion finds it
     * there.
     */
    private fun NavGraph.holds(id: Int): Boolean =
        id == this.id || any { it.id == id || (it is NavGraph && it.holds(id)) }

    private fun beesMenu(): BeesBottomMenu {
        // BottomNavigationView needs a Material Components theme on its context.
        val context = ContextThemeWrapper(sdk.application, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        return BeesBottomMenu(context, sdk.koin.get(), sdk.koin.get(), actions, sdk.koin.get(), true).apply {
            // Gives the menu a bar to fill; the tests read its items back through
            // getNavigationMenu.
            setNavigationView(BottomNavigationView(context))
        }
    }

    @Test
    fun `the main screen's layout holds the toolbar, both bottom bars and a nav host opening on the browse home`() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because the views take the theme's attributes when they
        // are created.
        controller.get().setTheme(R.style.Bees_Theme_App)
        val activity = controller.setup().get()
        val binding = ActivityMainBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = host.navController
        // Setting the graph built in code navigates to its start destination.
        navController.graph = MainNavGraph.build(navController)
        // Fragment transactions wait on the paused main looper until it is idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(binding.toolbar.isShown)
        assertTrue(binding.bottomNavigation.isShown)
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
        // The host makes the current destination's fragment primary, so this shows the home was
        // actually added, not only chosen.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        val menuIds = beesMenu().getScreenIds() +
            DsmBeesBottomMenu(sdk.koin.get(), sdk.koin.get(), actions, sdk.koin.get(), true).getTopLevelDestinationIds()
        // Each tab id from both menus must resolve in the graph, nested or not; the message names
        // the id that failed.
        menuIds.forEach { assertTrue("destination $it", navController.graph.holds(it)) }
    }

    @Test
    fun `each bottom tab runs its own action and a destination checks the tab that owns it`() {
        // The account and rewards modules switched on by the remote configuration, as the start adds it.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The module switches come from remote-config defaults, since this test makes no fetch.
        remoteConfig.setDefaultsAsync(
            mapOf(
                "account_info_configuration" to """{"prod":{"enabled":true}}""",
                "rewards_configuration" to """{"prod":{"enabled":true}}"""
            )
        )
        // Reads that config as PROD with no country code, so the menu built next sees account and
        // rewards enabled.
        sdk.koin.get<SdkFeatureFlags>().addProvider(
            RemoteFeatureFlags(devModeEnabled = false, environment = "PROD", remoteConfig = remoteConfig, countryCodeProvider = { null })
        )
        val tracked = mutableListOf<String>()
        val latch = CountDownLatch(4)
        // The middleware records and counts only track payloads, then passes every payload on so
        // Segment's chain still runs.
        sdk.koin.get<SDKAnalyticsDI>().configure().segment(
            sdk.application, key = "write-key",
            middlewares = setOf(Middleware { chain ->
                (chain.payload() as? TrackPayload)?.let { tracked += it.event(); latch.countDown() }
                chain.proceed(chain.payload())
            })
        )
        val menu = beesMenu()
        menu.rebuildMenu(false, false)
        val bar = menu.getNavigationMenu()!!
        // Browse comes first, then the two remotely enabled modules, then the truck.
        assertEquals(
            listOf(R.id.menu_browse, R.id.menu_my_account, R.id.menu_rewards, R.id.menu_truck),
            (0 until bar.size()).map { bar.getItem(it).itemId }
        )

        // Tapping out of bar order lets the call order show that each item runs its own action,
        // not one chosen by position.
        listOf(R.id.menu_my_account, R.id.menu_rewards, R.id.menu_truck, R.id.menu_browse).forEach {
            bar.performIdentifierAction(it, 0)
        }
        // The truck opens the cart and browse runs the browse action.
        assertEquals(listOf("openMyAccount", "openRewards", "openCart", "menuBrowseAction"), calls)
        // Track calls may reach the middleware asynchronously, hence the wait of up to 10 seconds.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        assertEquals(4, tracked.size)

        val (_, navController) = hostMainGraph()
        navController.navigateSafely(MainNavDirections.toCart())
        // The menu isn't attached to this controller, so the new destination is passed to it by
        // hand.
        menu.onNavDestinationChanged(navController.currentDestination!!)
        assertTrue(bar.findItem(R.id.menu_truck).isChecked)
        assertEquals(R.id.menu_truck, menu.selectedId)

        // A deeplink's tab checks its item.
        menu.selectTab(BEESBottomNavigationTab.MENU_MY_ACCOUNT)
        assertTrue(bar.findItem(R.id.menu_my_account).isChecked)
    }

    @Test
    fun `the main directions reach their destinations and an unknown one is dropped`() {
        val (_, navController) = hostMainGraph()

        navController.navigateSafely(MainNavDirections.toRewards(null))
        assertEquals(R.id.rewardsMainFragment, navController.currentDestination?.id)
        navController.navigateSafely(MainNavDirections.toBrowseHome())
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)

        navController.navigateSafely(MainNavDirections.toStore("https://store"))
        assertEquals(R.id.partnerStoreFragment, navController.currentDestination?.id)
        // The action id names a layout view, not an action of the graph.
        navController.navigateSafely(object : androidx.navigation.NavDirections {
            override val actionId = R.id.rootLayout
            override val arguments = android.os.Bundle()
        })
        // navigateSafely must neither throw nor move, so the store stays current.
        assertEquals(R.id.partnerStoreFragment, navController.currentDestination?.id)
    }
}
