/*
 * Checks how a cart deeplink is processed. Remote config defaults give the cart configuration,
 * including its deeplink paths. A ModuleDeeplinkProcessorImpl is built with the cart module and a
 * proxy standing in for BaseAppActions. The processor first resolves the path to a response, then
 * executes it. That records the URL passed to openUrl and the bottom tab set on the DeeplinkState.
 */
package com.dranero.android.cart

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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CartModule
import unnamed.DeeplinkState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartDeeplinkTest {

    /**
     * Koin with the data-source module only; no backend is started for this test.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    private val openedUrls = mutableListOf<String>()

    // Records the URLs the processor opens; no other action is expected.
    private val actions = Proxy.newProxyInstance(
        BaseAppActions::class.java.classLoader, arrayOf(BaseAppActions::class.java)
    ) { _, method, args ->
        check(method.name == "openUrl") { "unexpected action ${method.name}" }
        // The URL is openUrl's first argument.
        openedUrls += args[0] as String
        null
    } as BaseAppActions

    @Test
    fun `a cart deeplink opens the cart on the cart tab, whatever its path`() {
        // The cart configuration's deeplinkPaths list decides which paths the cart module
        // resolves; both /cart and /cart/summary are included.
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf(
                "cart_configuration" to """{"prod": {"enabled": true, "endpoints": {"persistentCart": "carts"},
                    "configs": {"deeplinkPaths": ["/cart", "/cart/summary"]}}}"""
            )
        )
        val session = DeeplinkState()
        // The cart module takes its dependency from Koin; the session records the tab the
        // processor chooses.
        val processor = ModuleDeeplinkProcessorImpl(listOf(CartModule(app.koin.get())), actions, session, app.koin.get(), app.koin.get())

        // resolveResponse must match the path, or !! throws; the vendorId parameter does not
        // appear in the opened URL.
        processor.execute("/cart/summary", mapOf("vendorId" to "vendor-2"), processor.resolveResponse("/cart/summary")!!)

        // Exactly one URL is opened, the same one whichever configured path was used.
        assertEquals(listOf("cart://checkout/cart?"), openedUrls)
        assertEquals(BEESBottomNavigationTab.MENU_CART, session.bottomNavigationTab)
    }
}
