/*
 * Checks how RouterViewModel chooses the cart screen from two feature flags. route builds the view
 * model over a configuration with the given global and cart hexa flags, collects every state it
 * emits, sends Start, and idles the main looper once so routing finishes before the states are
 * returned.
 */
package com.dranero.android.cart

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.dranero.android.cart.entity.remoteconfig.FeatureFlags
import com.dranero.android.cart.viewmodel.RouterViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountCommons
import unnamed.CheckoutAccountModel
import unnamed.OptimizelyFlags

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartRouterTest {

    /**
     * Only cartHexaDsmEnabled and globalHexaDsmEnabled vary; every other flag is fixed, with
     * composeEnabled on.
     */
    private fun flags(global: Boolean, cart: Boolean) = object : unnamed.CartRepository {
        override val featureFlags = FeatureFlags(
            minimumOrderDetailedMessageEnabled = false, performPricingSimulationWhenCartIsEmpty = false,
            cartHexaDsmEnabled = cart, globalHexaDsmEnabled = global, showTotalValueInCart = false,
            variantsEnabled = false, dropdownIncrementLineLimits = 0, multiContractEnabled = false, composeEnabled = true
        )
        override suspend fun getCartSummary() = CheckoutAccountModel()
        override suspend fun getItemCount() = 0
        override suspend fun getVendorDetails(vendorId: String) = OptimizelyFlags()
        override suspend fun getAccount() = AccountCommons("user-1", "acc-1", "Corner shop", false, false, "")
        override suspend fun getPocQuantity() = 1
    }

    private fun route(global: Boolean, cart: Boolean): List<RouterViewModel.RouterState> {
        val router = RouterViewModel(flags(global, cart))
        val states = mutableListOf<RouterViewModel.RouterState>()
        // Collection starts before Start, so the Loading state is recorded as well as the final
        // one.
        router.viewModelScope.launch { router.state.collect { states += it } }
        router.handleIntent(RouterViewModel.RouterIntent.Start)
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun `the hexa cart opens only when both the global and the cart flag are on`() {
        // With both flags on, the states are Loading and then ProceedToNextScreen(true, true).
        // With either flag off, only the first argument turns false, and the second stays true.
        assertEquals(
            listOf(RouterViewModel.RouterState.Loading, RouterViewModel.RouterState.ProceedToNextScreen(true, true)),
            route(global = true, cart = true)
        )
        assertEquals(RouterViewModel.RouterState.ProceedToNextScreen(false, true), route(global = true, cart = false).last())
        assertEquals(RouterViewModel.RouterState.ProceedToNextScreen(false, true), route(global = false, cart = true).last())
    }
}
