package com.dranero.android.checkout

import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.checkout.fragment.hexaDsm.CheckoutContentHexaDsmFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import unnamed.CartViewModelActions
import unnamed.OrderState
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The HexaDsm checkout as the app reaches it: with remote config's hexaDsmEnabled, the cart's
 * checkout action opens the router, which opens CheckoutContentHexaDsmFragment over the app's
 * Koin graph; the cart is priced on the seller's first delivery date and its order placed, with the
 * payment method chosen for the seller, at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HexaDsmCheckoutScreenTest {

    @get:Rule
    val app = AppStartRule()


    /** The start's remote-config defaults, the checkout's configs turning the HexaDsm screen on. */
    private fun hexaDsmCheckout() = checkoutConfigs(app.application, "\"hexaDsmEnabled\": true, \"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")

    private fun nextDeliveryDay(): String = (1L..7L).map { LocalDate.now().plusDays(it) }
        .first { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }.toString()

    @Test
    fun `the HexaDsm checkout prices the cart on the first delivery date and places its order`() {
        org.robolectric.shadows.ShadowLog.stream = System.out // the app's log in the test report
        val main = app.launch().runUntil(MainActivity::class.java)!!
        hexaDsmCheckout()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val cartId = runBlocking { app.koin.get<CartRepository>().insert(CartItem("sku-lager-6", 4)) }!!.carts.single().id
        // Cash on delivery chosen for the seller, as the payment selection keeps it.
        val methods = app.koin.get<PaymentMethodRepository>()
        runBlocking { methods.getAll("acc-1", "vendor-1") }
        methods.saveSelected("vendor-1", "CASH")

        app.koin.get<CartViewModelActions> { parametersOf(host.navController) }.onCartClick(cartId, "vendor-1")

        assertEquals(R.id.checkoutContentHexaDsmFragment, host.navController.awaitDestination(R.id.checkoutContentHexaDsmFragment))
        val checkout = waitFor("the HexaDsm checkout") { host.childFragmentManager.primaryNavigationFragment as? CheckoutContentHexaDsmFragment }
        try {
            waitFor("the priced cart") {
                (checkout.viewModel.currentState.orderState as? OrderState.LoadedState)?.takeIf { it.orderInfo.orderSummary?.total?.compareTo(BigDecimal("30.00")) == 0 }
            }
            waitFor("the place-order button") { checkout.binding.checkoutButton.takeIf { it.isEnabled } }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}: ${checkout.viewModel.currentState}", e)
        }
        checkout.binding.checkoutButton.performClick()

        assertEquals(R.id.orderSubmitSuccessFragment, host.navController.awaitDestination(R.id.orderSubmitSuccessFragment))
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals(nextDeliveryDay(), placed["deliveryDate"].asString)
        assertEquals("CASH", placed["paymentMethod"].asString)
        assertEquals(cartId, placed["cartId"].asString)
    }
}
