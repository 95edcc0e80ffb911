/*
 * Builds CheckoutContentHexaDsmViewModel from Koin with the data-source and checkout modules over
 * the backend, then drives it directly with payment-result and submit actions, without any
 * fragment. Each test sets the remote-config defaults, puts a product in the cart to get a cart
 * id, chooses a payment method, and waits until the order is priced. Effects are collected into a
 * list on an Unconfined scope. idleUntil runs the main looper and polls that list or the state.
 * Placed orders are then read from the backend for account acc-1.
 */
package com.dranero.android.checkout

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.CheckoutOrderStatus
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResultMessage
import com.dranero.android.beesdatasource.datasource.payment.providers.PaymentMemoryProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.checkout.core.di.CheckoutDI
import com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel
import com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.ViewAction
import com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.ViewEffect
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.OrderState
import unnamed.SealedState

/**
 * What the HexaDsm checkout does with a payment made outside it (the payment step's result), its
 * view model as the app's checkout modules build it over the backend stand-in: a refused payment
 * shows the payment's message and places nothing; a paid one places the order with its reference.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HexaDsmPaymentResultTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + CheckoutDI.allModules, withBackend = true)

    /**
     * Runs before each test and blocks until sign-in and segment setup have both finished.
     */
    @Before
    fun signInAgainstTheBackend() = runBlocking {
        app.signIn()
        app.segmentReady()
    }

    /**
     * Each round runs the main looper's queued tasks and then checks done. The 10 ms sleep lets
     * work on other threads move on. 1000 rounds give about 10 seconds of sleeping before the
     * AssertionError naming what.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("$what did not come")
    }

    /** The app's remote-config defaults, the checkout showing the payment method and the first date. */
    private fun remoteConfigDefaults() = checkoutConfigs(app.application, "\"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")

    @Test
    fun `a refused payment shows its message and places nothing, a paid one places the order`() {
        // The config is set before the view model is created.
        remoteConfigDefaults()
        val cartId = runBlocking {
            // insertOrUpdateAlgoSellingProducts returns the cart id, here for four units of
            // sku-lager-6. The !! fails the test if it returns null.
            app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
                AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
            )!!
        }
        // CASH is checked later as the placed order's paymentMethod.
        app.koin.choosePaymentMethod("CASH")
        // parametersOf hands the cart id and the vendor id to the view model's Koin definition.
        val checkout = app.koin.get<CheckoutContentHexaDsmViewModel> { parametersOf(cartId, "vendor-1") }
        val effects = mutableListOf<ViewEffect>()
        // With Dispatchers.Unconfined, launch runs the collector at once up to its first
        // suspension. The collector is therefore subscribed before the next line runs, and each
        // effect is appended as it is emitted.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { checkout.effectFlow.collect { effects += it } }
        // The checkout counts as priced when its order state is loaded and the submit button state
        // has left IdleState. The current state goes into the failure message.
        idleUntil("the priced checkout (${checkout.currentState})") {
            checkout.currentState.orderState is OrderState.LoadedState &&
                checkout.currentState.submitOrderButtonState != SealedState.IdleState
        }

        // An ERROR result carrying one message, paired with true.
        checkout.intent(
            ViewAction.UpdatePaymentResult(
                PaymentResult(CheckoutOrderStatus.ERROR, message = listOf(PaymentResultMessage("The card was declined"))) to true,
                hasEmpties = false
            )
        )
        idleUntil("the payment's message ($effects)") { effects.any { it is ViewEffect.ShowPaymentResultError } }
        // single also fails if the error effect was emitted more than once.
        val refused = effects.filterIsInstance<ViewEffect.ShowPaymentResultError>().single()
        assertEquals("The card was declined", refused.errorMessage)
        assertTrue(refused.shouldShowButton)
        // The refused payment left no order with a cartId at the backend.
        assertTrue(app.backend.ordersOf("acc-1").none { it.has("cartId") })

        // A SUCCESS result with reference tx-7, which the last assertion expects to find as the
        // order's paymentTransactionId.
        checkout.intent(ViewAction.UpdatePaymentResult(PaymentResult(CheckoutOrderStatus.SUCCESS, "tx-7") to true, hasEmpties = false))
        idleUntil("the placed order ($effects)") { effects.any { it is ViewEffect.OrderSubmitSuccess } }
        // Stops the collector so it does not outlive the test.
        collecting.cancel()
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals(cartId, placed["cartId"].asString)
        // The method chosen before the view model existed is the one sent with the order.
        assertEquals("CASH", placed["paymentMethod"].asString)
        assertEquals("tx-7", (checkout.currentState.orderState as OrderState.LoadedState).orderInfo.paymentTransactionId)
    }

    @Test
    fun `a card paid outside the checkout is remembered for that payment, and nothing placed, before it opens`() {
        remoteConfigDefaults()
        val cartId = runBlocking {
            app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
                AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
            )!!
        }
        app.koin.choosePaymentMethod("CREDIT_CARD")
        val checkout = app.koin.get<CheckoutContentHexaDsmViewModel> { parametersOf(cartId, "vendor-1") }
        val effects = mutableListOf<ViewEffect>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { checkout.effectFlow.collect { effects += it } }
        idleUntil("the priced checkout (${checkout.currentState})") {
            checkout.currentState.orderState is OrderState.LoadedState &&
                checkout.currentState.submitOrderButtonState != SealedState.IdleState
        }

        // Submitting with CREDIT_CARD must end in OrderSubmitGoToFintech, not in a placed order.
        checkout.intent(ViewAction.ValidateAndSubmitOrder(hasEmpties = false))
        idleUntil("the card payment ($effects)") { effects.any { it is ViewEffect.OrderSubmitGoToFintech } }
        collecting.cancel()
        // The priced total as a Double. The !! fails the test if the summary or the total is
        // missing.
        val total = (checkout.currentState.orderState as OrderState.LoadedState).orderInfo.orderSummary!!.total!!.toDouble()
        // value!! fails if the submit step stored no payment memory.
        val memory = app.koin.get<PaymentMemoryProvider>().paymentMemory.value!!
        assertEquals("CREDIT_CARD", memory.paymentMethod)
        assertEquals("vendor-1", memory.vendorId)
        // The amounts are Doubles, so they are compared within 0.001 instead of exactly.
        assertEquals(total, memory.totalAmount!!, 0.001)
        // Handing over to the card payment placed no order.
        assertTrue(app.backend.ordersOf("acc-1").none { it.has("cartId") })
    }
}
