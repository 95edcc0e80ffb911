/*
 * Drives CartComposeViewModel through its intents against the rule's Koin graph and its backend.
 * Each test seeds lines through CartRepository, takes the one cart's id, sends Setup and asks for
 * pricing, then polls the view model's state on the main thread until the OrderInfo matches a
 * predicate. The backend's cart is read back through the same repository to check what a change
 * sent.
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
import com.dranero.android.cart.analytics.utils.ProductRemovalMethod
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel.Intent
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel.SideEffect
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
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
import unnamed.DataState
import unnamed.data
import java.math.BigDecimal
import java.time.Duration

/**
 * The single-seller cart as the app's cart modules build it: its view model over the cart use case,
 * the provider and the data layer's cart, priced by the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleSellerCartTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + CustomerDSMModule.modules, withBackend = true)

    /**
     * A getter, not a stored value: the repository is looked up at each use, so nothing is
     * resolved while the test instance is built, before the rule has run.
     */
    private val cart get() = app.koin.get<CartRepository>()

    @Before
    fun signInAgainstTheBackend() = runBlocking {
        app.koin.get<SDKAnalyticsDI>().configure().segment(app.application, key = "write-key")
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    /**
     * The two 6-packs price at 2 × 7.50 = 15.00 and the single 24-case at 26.00, so the total is
     * 41.00. The wait needs both products and a summary before anything is asserted.
     */
    @Test
    fun `the seller's cart opens priced by the backend`() {
        val viewModel = openCart("sku-lager-6" to 2, "sku-lager-24" to 1)

        val order = awaitOrder(viewModel) { it.products.size == 2 && it.orderSummary != null }
        assertEquals("vendor-1", order.vendor.id)
        assertEquals(mapOf("sku-lager-6" to 2, "sku-lager-24" to 1), order.pricesWithQuantities)
        assertEquals("Lager 6-pack", order.products.single { it.productId == "sku-lager-6" }.title)
        assertEquals(BigDecimal("15.00"), order.products.single { it.productId == "sku-lager-6" }.total)
        assertEquals(BigDecimal("41.00"), order.orderSummary!!.total)
        assertTrue(order.proceedToCheckout)
    }

    /**
     * The new quantity is priced as 3 × 7.50 = 22.50. The wait is on that total, so it ends only
     * after the cart was priced again.
     */
    @Test
    fun `a changed quantity goes to the backend and the cart is priced again`() {
        val viewModel = openCart("sku-lager-6" to 2)
        val product = awaitOrder(viewModel) { it.products.isNotEmpty() }.products.single()

        // The quantity is set on the product object before the intent carries it. The 2 in the
        // intent equals the quantity the cart opened with.
        product.quantity = 3
        viewModel.intent(Intent.UpdateQuantity(product, 2, TypeEditor.values().first()))

        val order = awaitOrder(viewModel) { it.orderSummary?.total == BigDecimal("22.50") }
        assertEquals(3, order.products.single().quantity)
        assertEquals(3, linesOfTheBackend().getValue("sku-lager-6"))
    }

    /**
     * With the 6-packs removed, only the 24-case is left: 41.00 − 15.00 = 26.00, and the backend's
     * cart holds that one line alone.
     */
    @Test
    fun `a removed product leaves the cart and the rest is priced again`() {
        val viewModel = openCart("sku-lager-6" to 2, "sku-lager-24" to 1)
        val lager = awaitOrder(viewModel) { it.products.size == 2 }.products.single { it.productId == "sku-lager-6" }

        viewModel.intent(Intent.RemoveItem(lager, ProductRemovalMethod.REMOVE_BUTTON))

        val order = awaitOrder(viewModel) { it.products.map { p -> p.productId } == listOf("sku-lager-24") }
        assertEquals(BigDecimal("26.00"), order.orderSummary!!.total)
        assertEquals(mapOf("sku-lager-24" to 1), linesOfTheBackend())
    }

    @Test
    fun `removing all items clears the seller's cart and, with one seller, shows the empty cart`() {
        val viewModel = openCart("sku-lager-6" to 2, "sku-lager-24" to 1)
        awaitOrder(viewModel) { it.products.size == 2 }
        val effects = mutableListOf<SideEffect>()
        // The collector is launched before the intent is sent, so the effect that answers it lands
        // in effects. It runs in viewModelScope, on the main looper that awaitOnMain idles.
        viewModel.viewModelScope.launch { viewModel.effectFlow.collect { effects += it } }

        viewModel.intent(Intent.RemoveAllItems("Remove all"))

        awaitOnMain { SideEffect.ShowEmptyCart in effects }
        assertTrue(runBlocking { cart.fetchMultipleCarts() }!!.carts.isEmpty())
    }

    /**
     * The cart is inserted and its id read while the backend still answers. Closing the backend
     * afterwards makes the pricing from setUp fail with nothing priced before, so orderInfo
     * becomes DataState.Error.
     */
    @Test
    fun `a pricing call that fails shows the error while nothing was priced yet`() {
        runBlocking { cart.insert(CartItem("sku-lager-6", 2)) }
        val cartId = runBlocking { cart.fetchMultipleCarts() }!!.carts.single().id
        val viewModel = app.koin.get<CartComposeViewModel>()
        app.backend.close()

        setUp(viewModel, cartId)

        awaitOnMain { viewModel.state.value.hasError }
        assertTrue(viewModel.state.value.orderInfo is DataState.Error)
    }

    @Test
    fun `checkout opens for the priced cart and its seller`() {
        val viewModel = openCart("sku-lager-6" to 1)
        val order = awaitOrder(viewModel) { it.products.isNotEmpty() }
        val effects = mutableListOf<SideEffect>()
        viewModel.viewModelScope.launch { viewModel.effectFlow.collect { effects += it } }

        viewModel.intent(Intent.ToCheckout)
        awaitOnMain { effects.isNotEmpty() }

        assertEquals(listOf(SideEffect.NavigateToCheckout(order.cartId, "vendor-1")), effects)
    }

    /**
     * The subtotal counts quantities, 2 + 1 = 3 products, and lists one sub-line per product as
     * title x quantity. The empties line reads returned of allowed: 0 of 1 for the single 24-case.
     */
    @Test
    fun `the priced cart's summary holds the account's points, the subtotal with a line a product, and the empties`() {
        val viewModel = openCart("sku-lager-6" to 2, "sku-lager-24" to 1)

        val order = awaitOrder(viewModel) { it.products.size == 2 }
        assertEquals(1200, order.summary.availablePoints)
        assertEquals(1200, order.summary.payWithPoints!!.availablePoints)
        val subtotal = order.summary.items.single()
        assertEquals("Subtotal (3 products)" to "41.00", subtotal.text to subtotal.value)
        assertEquals(listOf("Lager 6-pack x 2", "Lager 24-case x 1"), subtotal.subItems.map { it.text })
        assertEquals("Order summary", order.summary.dialog.title)
        val crates = order.empties!!.emptiesList.single()
        assertEquals("empty-crate-24" to 1, crates.id to crates.maximumQuantity)
        assertEquals("0 of 1", order.empties!!.summary!!.value)
    }

    @Test
    fun `returned empties go to the backend and come back as a summary line`() {
        val viewModel = openCart("sku-lager-24" to 3)
        awaitOrder(viewModel) { it.empties != null }

        // Returns 2 crate empties. With three cases the summary reads 2 of 3, and the order
        // summary gains a second item, with sort 2, for the returned empties.
        viewModel.intent(Intent.SaveEmpties("empty-crate-24", 2, true, null, 0))

        val order = awaitOrder(viewModel) { it.empties?.summary?.value == "2 of 3" }
        assertEquals(listOf(1, 2), order.summary.items.map { it.sort })
        assertEquals("Empties returned" to "2", order.summary.items.last().let { it.text to it.value })
    }

    /** The seller's lines go to the backend's cart, then the cart screen opens it. */
    private fun openCart(vararg lines: Pair<String, Int>): CartComposeViewModel {
        // Every line goes into the same cart. The next line's single() throws unless the
        // repository then holds exactly one cart.
        runBlocking { lines.forEach { (id, quantity) -> cart.insert(CartItem(id, quantity)) } }
        val cartId = runBlocking { cart.fetchMultipleCarts() }!!.carts.single().id
        // The view model comes back already set up and with pricing asked for, so callers only
        // wait for the priced order.
        return app.koin.get<CartComposeViewModel>().also { setUp(it, cartId) }
    }

    /**
     * As the cart screen does: the view model is set up for the seller's cart, then the cart (a
     * persistent one, multi-contract being on) is priced by its id.
     */
    private fun setUp(viewModel: CartComposeViewModel, cartId: String) {
        viewModel.intent(Intent.Setup(cartId, "vendor-1", 1))
        // Pricing is asked for only once the account has loaded and showSeller is off; this wait
        // keeps that order of steps.
        awaitOnMain { viewModel.state.value.account is DataState.Success && !viewModel.state.value.showSeller }
        // The pricing runs after a delay measured on the main looper, which awaitOnMain's idleFor
        // lets pass.
        viewModel.updatePricingWithDelay(null)
    }

    /**
     * All carts' items are flattened into a map from id to quantity. On a repeated id, associate
     * keeps the last quantity.
     */
    private fun linesOfTheBackend(): Map<String, Int> =
        runBlocking { cart.fetchMultipleCarts() }!!.carts.flatMap { it.items }.associate { it.id to it.quantity }

    private fun awaitOrder(viewModel: CartComposeViewModel, done: (OrderInfo) -> Boolean): OrderInfo {
        // The predicate is only tried once orderInfo holds data, so a loading or error state keeps
        // the loop going.
        awaitOnMain { viewModel.state.value.orderInfo.data?.let(done) == true }
        return viewModel.state.value.orderInfo.data!!
    }

    private fun awaitOnMain(done: () -> Boolean) {
        // A wall-clock limit of 15 s. Once it passes, check throws IllegalStateException with
        // "timed out".
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The main looper's clock moves on with the wait, so the view model's pricing delay passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep gives work on other threads, such as backend calls, time to finish
            // between rounds.
            Thread.sleep(20)
        }
    }
}
