package com.dranero.android.checkout

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dranero.android.checkout.core.CheckoutNavigator
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.subClient.SubClientParams
import com.dranero.android.checkout.entity.subClient.SubClientRules
import com.dranero.android.checkout.entity.subClient.SubClientSource
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The checkout's tax ID step hands the order back made out for the sub-client picked. */
@RunWith(RobolectricTestRunner::class)
class SubClientStepTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    /**
     * A finger down and up on the option whose content's tag starts with [tag]: the design system's options
     * take the press and release of their interaction source, not a semantics click.
     */
    private fun tap(tag: String) {
        fun content() = onScreen(merged = false).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(tag) == true }
        await { content() != null }
        assertTrue(SemanticsProperties.Disabled !in content()!!.config)
        val center = content()!!.boundsInWindow.center
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, it, center.x, center.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `the tax ID step hands the order back made out for the sub-client picked`() {
        val host = app.startWithCheckoutConfigs("")
        main = host.requireActivity() as MainActivity
        val start = host.navController.currentDestination!!.id
        val order = OrderInfo(cartId = "cart-1", accountId = "acc-1", subClientParams = SubClientParams(true, SubClientRules(false, SubClientSource.ANY)))
        CheckoutNavigator(host.navController).openSubClients(order)
        assertEquals(R.id.subClientFragment, host.navController.awaitDestination(R.id.subClientFragment))

        // No tax ID, the account's store, then its two sub-clients: the last one picked.
        tap("subClient_3")
        tagged("select_button").click()

        assertEquals(start, host.navController.awaitDestination(start))
        val back = host.navController.currentBackStackEntry!!.savedStateHandle.get<OrderInfo>("arg_sub_client_completed")!!
        assertEquals("Corner cafe", back.subClientItemSelected!!.title)
        assertEquals("['${back.subClientItemSelected!!.subClientId}']", back.subClient!!.filter)
    }
}
