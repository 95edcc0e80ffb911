/*
 * Drives the CartViewModel that Koin provides through one seller's cart against the backend. Setup
 * loads the cart, and UpdateQuantity intents reprice it. After each intent, the test polls the
 * main looper until the view state or the collected effects show the result. Before each test,
 * Segment is configured and the signed-in user is added.
 */
package com.dranero.android.cart

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesdsm.beescustomerdsm.di.CustomerDSMModule
import com.dranero.android.cart.viewmodel.CartViewModel
import com.dranero.android.cart.viewmodel.CartViewModel.Effect
import com.dranero.android.cart.viewmodel.CartViewModel.Intent
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ProductCommons
import java.math.BigDecimal
import java.time.Duration

/**
 * The legacy cart view model as `CartDI` builds it, priced by the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyCartViewModelTest {

    /**
     * Koin graph with the data sources, the customer DSM modules and the backend; CartViewModel is
     * resolved from it.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + CustomerDSMModule.modules, withBackend = true)

    private val cart get() = app.koin.get<CartRepository>()

    @Before
    fun signInAgainstTheBackend() = runBlocking {
        app.koin.get<SDKAnalyticsDI>().configure().segment(app.application, key = "write-key")
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    @Test
    fun `a changed quantity prices the seller's cart at the backend`() {
        runBlocking { cart.insert(CartItem("sku-lager-6", 2)) }
        // single() also checks that the one inserted line produced exactly one seller's cart.
        val cartId = runBlocking { cart.fetchMultipleCarts() }!!.carts.single().id
        val viewModel = app.koin.get<CartViewModel>()
        val effects = mutableListOf<Effect>()
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }

        // Setup takes the cart ID, vendor-1 and 1; the test waits for CartUpdated before changing
        // quantities.
        viewModel.handleIntent(Intent.Setup(cartId, "vendor-1", 1))
        awaitOnMain(effects) { Effect.CartUpdated in effects }
        // The first update keeps the quantity at 2; the wait then holds until orderInfo has been
        // set from the pricing.
        viewModel.handleIntent(Intent.UpdateQuantity(ProductCommons(productId = "sku-lager-6", quantity = 2), 2))
        awaitOnMain(effects) { viewModel.viewState.value.orderInfo != null }

        val product = viewModel.viewState.value.orderInfo!!.products.single()
        // 2 units at a total of 15.00, so 7.50 each.
        assertEquals(BigDecimal("15.00"), product.total)
        assertTrue(Effect.ChangeProceedButtonStatus(true) in effects)
        assertTrue(CartViewModel.CartState.Success in effects)

        // The product taken from the view state is changed in place and sent back; 3 × 7.50 gives
        // the 22.50 total waited for below.
        product.quantity = 3
        viewModel.handleIntent(Intent.UpdateQuantity(product, 2))

        awaitOnMain(effects) { viewModel.viewState.value.orderInfo?.orderSummary?.total == BigDecimal("22.50") }
        // The new quantity must also reach the repository, not only the view state.
        assertEquals(3, runBlocking { cart.fetchMultipleCarts() }!!.carts.single().items.single().quantity)
    }

    /** Waits for [done]; on a timeout it names the effects seen (a failed pricing shows as CartState.Error). */
    private fun awaitOnMain(effects: List<Effect>, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; effects: $effects" }
            // The main looper's clock moves on with the wait, so the view model's pricing delay passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // idleFor only advances the main looper, so the sleep gives background threads time to
            // deliver the backend's answer.
            Thread.sleep(20)
        }
    }
}
