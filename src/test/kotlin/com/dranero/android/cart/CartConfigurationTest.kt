/*
 * Checks the cart module's configuration and helpers against a backend. The @Before wires Segment
 * with a middleware that records every payload and counts down a latch, and it stores a signed-in
 * user for acc-1. The tests read the configuration and flags, drive the router until it reaches
 * its next-screen state, build a pricing request body, wait for two tracked events, and check
 * canProceedToCheckout's rules on OrderInfo values. The payload list and the latch are the state
 * shared between the middleware and the tests.
 */
package com.dranero.android.cart

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.cart.analytics.CartEventTracker
import com.dranero.android.cart.entity.CheckoutMessage
import com.dranero.android.cart.entity.Configuration
import com.dranero.android.cart.entity.MinimumOrder
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.viewmodel.RouterViewModel
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.BasePayload
import com.segment.analytics.integrations.TrackPayload
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CartConfigurationProvider
import unnamed.ProductCommons
import unnamed.Vendor2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartConfigurationTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * Filled by the middleware on each analytics event, in the order Segment passes them.
     */
    private val sent = mutableListOf<BasePayload>()
    /**
     * A var because a test can replace it with a larger count before firing events; the middleware
     * reads whichever latch is current.
     */
    private var events = CountDownLatch(1)

    @Before
    fun signInAgainstTheBackend() = runBlocking {
        // Records the payload and counts down, then proceeds so the event still goes through the
        // rest of Segment's chain.
        val capture = Middleware { chain ->
            sent += chain.payload()
            events.countDown()
            chain.proceed(chain.payload())
        }
        // Segment is configured with the capture middleware, so the tracker's events reach sent.
        app.koin.get<SDKAnalyticsDI>().configure().segment(app.application, key = "write-key", middlewares = setOf(capture))
        // The stored user gives the account acc-1 named Corner shop, which the configuration and
        // request tests read.
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    @Test
    fun `the cart's configuration is the remote config's and the signed-in account's`() = runBlocking {
        // The fully qualified name selects the cart module's repository, not the data-source
        // CartRepository imported above.
        val configuration = app.koin.get<unnamed.CartRepository>()

        val flags = configuration.featureFlags
        assertTrue(flags.composeEnabled)
        assertTrue(flags.minimumOrderDetailedMessageEnabled)
        assertFalse(flags.cartHexaDsmEnabled)
        // The account name comes from the stored user, not from the remote config.
        assertEquals("Corner shop", configuration.getCartSummary().accountName)
        val account = configuration.getAccount()
        assertEquals("user-1" to "acc-1", account.userId to account.accountId)
    }

    @Test
    fun `the router of the app's cart modules opens the compose cart`() {
        val router = app.koin.get<RouterViewModel>()
        val states = mutableListOf<RouterViewModel.RouterState>()
        // Collects every state the router emits into the list, so the polling loop below can
        // inspect the latest one.
        router.viewModelScope.launch { router.state.collect { states += it } }

        router.handleIntent(RouterViewModel.RouterIntent.Start)
        // Polls for up to 10 seconds, idling the main looper and sleeping 20 ms each round,
        // because the router's work may finish off the main thread; check fails the test on
        // timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (states.lastOrNull() !is RouterViewModel.RouterState.ProceedToNextScreen) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The final state is compared whole, both of its flags included.
        assertEquals(RouterViewModel.RouterState.ProceedToNextScreen(false, true), states.last())
    }

    @Test
    fun `a pricing request is for the current account and the cart's lines, which the backend counts`() = runBlocking {
        val cart = app.koin.get<CartRepository>()
        // Two stored lines of 2 and 3, which getItemCount sums.
        cart.insert(CartItem("sku-lager-6", 2))
        cart.insert(CartItem("sku-tonic-6", 3))
        val provider = app.koin.get<CartConfigurationProvider>()

        // The body is built from the single line passed in, for vendor-1 with no payment method.
        val body = provider.getCartRequestBody(listOf(CartItem("sku-lager-6", 2)), null, "vendor-1")

        // Counts the stored cart, 2 plus 3, not the one line passed to getCartRequestBody.
        assertEquals(5, provider.getItemCount())
        assertEquals("acc-1", body.accountId)
        assertEquals(listOf(CartRequestItem("sku-lager-6", 2)), body.items)
        assertEquals(null, body.paymentMethod)
    }

    @Test
    fun `the cart reports the checkout start and a removed product to Segment`() {
        val tracker = app.koin.get<CartEventTracker>()
        val order = OrderInfo(cartId = "cart-9", vendor = Vendor2("vendor-1"), referrer = "Home")
        // Replaced before the tracker fires so that the wait covers both events.
        events = CountDownLatch(2)

        tracker.registerCheckoutStarted(order)
        tracker.registerProductRemoved(ProductCommons(productId = "sku-lager-6", sku = "LAGER-6", quantity = 2), order, "remove_button")

        // await returns false after 10 seconds without both events, which fails the assertion.
        assertTrue(events.await(10, TimeUnit.SECONDS))
        // Keyed by event name, so a repeated event would keep only the last payload.
        val tracked = sent.filterIsInstance<TrackPayload>().associateBy { it.event() }
        assertEquals("cart-9", tracked.getValue("Checkout Started").properties()["cart_id"])
        assertEquals("Home", tracked.getValue("Checkout Started").properties()["referrer"])
        val removed = tracked.getValue("Product Removed").properties()
        assertEquals("sku-lager-6", removed["itemId"])
        assertEquals("remove_button", removed["remove_method"])
        assertEquals("vendor-1", removed["vendorId"])
    }

    @Test
    fun `an order goes to checkout unless an error or an unmet minimum order stops it`() {
        val product = ProductCommons(productId = "sku-lager-6", quantity = 1)
        val order = OrderInfo(products = listOf(product))
        // An order with a product and no messages or minimum order may proceed.
        assertTrue(order.canProceedToCheckout())

        // An ERROR message, here for an exceeded credit limit, blocks checkout.
        assertFalse(order.copy(checkoutMessage = listOf(CheckoutMessage("Credit limit", "ERROR", ModuleMessageEnum.CREDIT_LIMIT_EXCEEDED))).canProceedToCheckout())
        // An order without products cannot proceed.
        assertFalse(OrderInfo().canProceedToCheckout())

        // Minimum order shown and not met, with no delivery dates offered.
        val minimumNotMet = order.copy(
            configuration = Configuration(showMinimumOrder = true),
            minimumOrder = MinimumOrder(allowedDeliveryDates = emptyList(), proceedToCheckout = false)
        )
        // This blocks checkout.
        assertFalse(minimumNotMet.canProceedToCheckout())
        // The same unmet minimum with a delivery date allowed lets the order proceed.
        assertTrue(minimumNotMet.copy(minimumOrder = MinimumOrder(allowedDeliveryDates = listOf("2026-12-18"), proceedToCheckout = false)).canProceedToCheckout())
    }
}
