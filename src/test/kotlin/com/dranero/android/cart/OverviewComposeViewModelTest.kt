/*
 * Tests OverviewComposeViewModel on a fixed MultiCart, without the backend. viewModel wires the
 * real OverviewInteractor to an in-memory data source and an unconfined IO dispatcher. It also
 * supplies multi-contract enabled, a no-op overview listener and a configuration with chosen
 * flags. load collects effects on the main dispatcher, sends LoadAccount, and idles the main
 * looper until the queued work is done. The tests then compare the collected effects and the
 * current state.
 */
package com.dranero.android.cart

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.cart.entity.MultiCart
import com.dranero.android.cart.entity.MultiCartItem
import com.dranero.android.cart.entity.Overview
import com.dranero.android.cart.entity.remoteconfig.FeatureFlags
import com.dranero.android.cart.usecase.OverviewInteractor
import com.dranero.android.cart.viewmodel.compose.OverviewComposeViewModel
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CartDataSource
import unnamed.CartRepository
import unnamed.AccountCommons
import unnamed.CheckoutAccountModel
import unnamed.DataState
import unnamed.OptimizelyFlags
import unnamed.OverviewListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverviewComposeViewModelTest {

    private fun viewModel(multiCart: MultiCart, emptyCartPricing: Boolean = false): OverviewComposeViewModel {
        val carts = object : CartDataSource {
            // Only getMultiCart is expected to be called; getOverview throws, so any call to it
            // fails the test.
            override suspend fun getMultiCart() = multiCart
            override suspend fun getOverview(): Overview = error("not asked")
        }
        val configuration = object : CartRepository {
            // emptyCartPricing is passed as the second argument; every other flag is fixed.
            override val featureFlags = FeatureFlags(false, emptyCartPricing, false, false, false, false, 0, true, true)
            override suspend fun getCartSummary() = CheckoutAccountModel("Corner Shop")
            override suspend fun getItemCount() = 2
            override suspend fun getVendorDetails(vendorId: String) = OptimizelyFlags()
            override suspend fun getAccount() = AccountCommons("user-1", "acc-1", "Corner shop", false, false, "")
            override suspend fun getPocQuantity() = 1
        }
        return OverviewComposeViewModel(
            OverviewInteractor(carts, object : CartCheckoutDispatcherProvider() {
                // Unconfined runs the interactor's IO work on the calling thread, so idling the
                // main looper is enough for loading to finish.
                override fun io() = Dispatchers.Unconfined
            }),
            object : MultiContractFirebaseRepository {
                override fun isMultiContractEnabled() = true
            },
            object : OverviewListener {
                override fun onOverviewUpdated(overview: Overview) = Unit
            },
            configuration
        )
    }

    private fun load(vm: OverviewComposeViewModel): List<OverviewComposeViewModel.Effect> {
        val effects = mutableListOf<OverviewComposeViewModel.Effect>()
        // The collector is started on the main dispatcher and the looper is idled before the
        // intent, so it is subscribed before any effect is emitted.
        val collecting = CoroutineScope(Dispatchers.Main).launch { vm.effectFlow.collect { effects += it } }
        shadowOf(Looper.getMainLooper()).idle()
        vm.intent(OverviewComposeViewModel.Intent.LoadAccount)
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelled so the collector does not outlive the test.
        collecting.cancel()
        return effects
    }

    @Test
    fun `a single seller's cart with items skips the overview and opens that cart`() {
        val item = CartItem(id = "sku-1", quantity = 3)
        // One cart with one line of quantity 3, and a total of 3.
        val vm = viewModel(MultiCart(listOf(MultiCartItem("cart-7", "vendor-2", listOf(item))), 3))

        val effects = load(vm)

        // A single seller with items gives exactly one GoToCart, with the cart's ID, its vendor
        // and 1.
        assertEquals(listOf(OverviewComposeViewModel.Effect.GoToCart("cart-7", "vendor-2", 1)), effects)
        // The name comes from getCartSummary ("Corner Shop", capital S), not from getAccount's
        // "Corner shop".
        assertEquals(DataState.Success("Corner Shop"), vm.currentState.accountName)
    }

    @Test
    fun `an empty cart without empty-cart pricing opens nothing and shows the empty cart`() {
        // No carts and 0 items, with emptyCartPricing left false.
        val vm = viewModel(MultiCart(emptyList(), 0))

        assertTrue(load(vm).isEmpty())
        // No effect is emitted and the overview state stays Idle, so nothing is loaded for it.
        assertTrue(vm.currentState.overview is DataState.Idle)
    }
}
