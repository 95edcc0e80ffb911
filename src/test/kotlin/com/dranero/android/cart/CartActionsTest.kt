package com.dranero.android.cart

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.ui.main.navigation.MainNavGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CartViewModelActions

/**
 * The cart host's navigation (CartDI's CartViewModelActions over the cart's actions, as the app's start
 * binds them through SdkActionsModules), built for the main graph's NavController.
 */
@RunWith(RobolectricTestRunner::class)
class CartActionsTest {

    @After
    fun stop() {
        stopKoin()
    }

    private fun start(): Koin {
        val application = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, application.packageName + ".androidx-startup")
        return GlobalContext.get()
    }

    private fun hostMainGraph(): NavController {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val navController = host.navController
        navController.graph = MainNavGraph.build(navController)
        shadowOf(Looper.getMainLooper()).idle()
        return navController
    }

    @Test
    fun `the cart's checkout opens the checkout destination with the cart and its seller`() {
        val koin = start()
        val navController = hostMainGraph()

        koin.get<CartViewModelActions> { parametersOf(navController) }.onCartClick("cart-1", "vendor-1")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.checkoutRouterFragment, navController.currentDestination?.id)
        val arguments = navController.currentBackStackEntry?.arguments
        assertEquals("cart-1", arguments?.getString("cartId"))
        assertEquals("vendor-1", arguments?.getString("vendorId"))
    }
}
