package com.dranero.android.beeshome

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.tapwiser.ActivityChain
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.ui.MainActivity
import com.microsoft.identity.client.SignInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CategoryNavigator
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The DSM home as the main screen opens it (the app's Koin, the seed user signed in, the backend
 * stand-in on loopback): its header with the account, and its sections in the home service's
 * order, a collection's tap opening its category. The category navigator (the browse navigation's
 * binding) is not in the build yet, so the test gives it.
 */
@RunWith(RobolectricTestRunner::class)
class DsmHomeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn.start().also { NetworkSettings.baseUrl = it.baseUrl }
    private val opened = mutableListOf<List<Any?>>()
    private val navigator = Proxy.newProxyInstance(
        CategoryNavigator::class.java.classLoader, arrayOf(CategoryNavigator::class.java)
    ) { _, method, args ->
        if (method.name == "openCategory") opened += args.toList()
        null
    } as CategoryNavigator

    @After
    fun stop() {
        stopKoin()
        backend.close()
    }

    private fun openDsmHome(): NavController {
        SignInUser.accountId = "user-1-b2c_1_signin"
        System.setProperty("app.debug", "true")
        val application = ApplicationProvider.getApplicationContext<Application>()
        ActivityChain.prepareDevice(application)
        Robolectric.setupContentProvider(InitializationProvider::class.java, application.packageName + ".androidx-startup")
        val main = ActivityChain(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
            .runUntil(MainActivity::class.java)!!
        loadKoinModules(module { single { navigator } })
        val navController = ((main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.navigate(R.id.action_open_dsmHome)
        idle()
        return navController
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The sections load on the app's background dispatchers: waits up to ten seconds. */
    private fun awaitTag(tag: String) {
        val end = System.currentTimeMillis() + 10_000
        while (compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `the home shows the account and the store's collections from the home service, and a tap opens its category`() {
        val navController = openDsmHome()
        assertEquals(R.id.dsmHomeFragment, navController.currentDestination?.id)

        awaitTag("collection_component_card_test_tag")
        compose.onNodeWithTag("BEES_FRONT_HEADER").assertIsDisplayed()
        compose.onNodeWithText("Collections").assertIsDisplayed()
        compose.onNodeWithText("Summer drinks").assertIsDisplayed()
        compose.onNodeWithText("Party packs").assertIsDisplayed()

        compose.onNodeWithText("Summer drinks").performClick()
        idle()
        assertEquals("Summer drinks", opened.single()[1])
        assertTrue(opened.single().contains("Homepage-Collections"))
    }
}
