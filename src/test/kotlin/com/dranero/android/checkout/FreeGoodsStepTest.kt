package com.dranero.android.checkout

import android.view.View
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

/**
 * The free goods a cart earns (four cola 12-packs: one tonic 6-pack, the seller's free-good deal),
 * offered on the HexaDsm checkout: its step takes one, no more than the offer has, and the placed
 * order carries it.
 */
@RunWith(RobolectricTestRunner::class)
class FreeGoodsStepTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `free goods chosen in their step go with the placed order`() {
        val main = app.launch().runUntil(MainActivity::class.java)!!
        checkoutConfigs(app.application, "\"hexaDsmEnabled\": true, \"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val cartId = runBlocking { app.koin.get<CartRepository>().insert(CartItem("sku-cola-12", 4)) }!!.carts.single().id
        val methods = app.koin.get<PaymentMethodRepository>()
        runBlocking { methods.getAll("acc-1", "vendor-1") }
        methods.saveSelected("vendor-1", "CASH")

        app.koin.get<CartViewModelActions> { parametersOf(host.navController) }.onCartClick(cartId, "vendor-1")
        host.navController.awaitDestination(R.id.checkoutContentHexaDsmFragment)
        val checkout = waitFor("the HexaDsm checkout") { host.childFragmentManager.primaryNavigationFragment as? CheckoutContentHexaDsmFragment }
        waitFor("the free goods button") { checkout.view?.findViewById<View>(R.id.freeGoodsButton)?.takeIf { it.isShown } }.performClick()

        assertEquals(R.id.freeGoodsSelectionEditFragment, host.navController.awaitDestination(R.id.freeGoodsSelectionEditFragment))
        val step = waitFor("the free goods step") { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }
        val increase = waitFor("the tonic's plus") { step.view?.findViewById<View>(R.id.increaseButton)?.takeIf { it.isShown && it.isEnabled } }
        increase.performClick()
        // The offer's one unit is taken: the plus closes.
        waitFor("the offer taken") { step.view?.findViewById<View>(R.id.increaseButton)?.takeIf { !it.isEnabled } }
        step.requireView().findViewById<View>(R.id.increaseButton).performClick()
        waitFor("the confirm button") { step.view?.findViewById<View>(R.id.confirmButton)?.takeIf { it.isEnabled } }.performClick()

        host.navController.awaitDestination(R.id.checkoutContentHexaDsmFragment)
        val back = waitFor("the checkout again") { host.childFragmentManager.primaryNavigationFragment as? CheckoutContentHexaDsmFragment }
        waitFor("the place-order button") { back.binding.checkoutButton.takeIf { it.isEnabled } }.performClick()

        assertEquals(R.id.orderSubmitSuccessFragment, host.navController.awaitDestination(R.id.orderSubmitSuccessFragment))
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        val freeGood = placed.getAsJsonArray("freeGoods").single().asJsonObject
        assertEquals("sku-tonic-6", freeGood["id"].asString)
        assertEquals(1, freeGood["portionQuantity"].asInt)
        assertEquals("promo-cola-freegood", freeGood.getAsJsonObject("discount")["hashcode"].asString)
    }
}
