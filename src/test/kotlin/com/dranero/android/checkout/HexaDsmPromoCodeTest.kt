/*
 * Runs the HexaDsm checkout with the coupon view enabled, types codes into the promo view's field,
 * presses apply, and checks both the view model's state and the views. An unknown code must leave
 * the total at 30.00 and the field editable. save10 must then give a VALID coupon and a 27.00
 * total, lock the field, and travel with the placed order. Every total is compared with compareTo
 * because BigDecimal equals also compares scale, so 30.0 does not equal 30.00.
 */
package com.dranero.android.checkout

import androidx.core.view.isVisible
import com.dranero.android.beesdatasource.datasource.cart.model.StatusCouponEnum
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.OrderState
import java.math.BigDecimal

/**
 * The HexaDsm checkout's promo code (PromoCodeViewHexaDsm, shown with remote config's showCouponPromoCode): a
 * code typed and applied reprices the cart at the backend stand-in; an unknown code shows the pricing's message
 * and takes nothing off, the seller's code takes its share off the total and goes with the placed order.
 */
@RunWith(RobolectricTestRunner::class)
class HexaDsmPromoCodeTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Yields null unless the order is loaded and has a summary total, so waits that use it keep
     * polling until then.
     */
    private fun OrderState.total() = (this as? OrderState.LoadedState)?.orderInfo?.orderSummary?.total

    @Test
    fun `a promo code applied reprices the checkout and goes with the order`() {
        val host = app.startWithCheckoutConfigs(
            "\"hexaDsmEnabled\": true, \"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, \"showCouponPromoCode\": true, "
        )
        // Four Lager 6-packs: 30.00.
        app.openCheckout(host, destination = R.id.checkoutContentHexaDsmFragment)
        val checkout = host.hexaDsmCheckout()
        // The cart must first reach 30.00, so the later totals are measured against a known price.
        waitFor("the priced cart") { checkout.viewModel.currentState.orderState.total()?.takeIf { it.compareTo(BigDecimal("30.00")) == 0 } }
        val promo = waitFor("the promo code") { checkout.binding.promoCodeView.takeIf { it.isVisible } }
        val field = promo.findViewById<android.widget.EditText>(R.id.couponEditText)
        val apply = promo.findViewById<android.widget.Button>(R.id.promoButton)
        val error = promo.findViewById<android.widget.TextView>(R.id.promoCodeTextViewError)

        field.setText("nope")
        apply.also { assertTrue(it.isEnabled) }.performClick()
        // The message must hold the typed code "nope" in upper case.
        waitFor("the invalid code's message") { error.takeIf { it.isVisible && it.text.contains("NOPE") } }
        // The unknown code took nothing off: the total is still 30.00.
        assertEquals(0, checkout.viewModel.currentState.orderState.total()!!.compareTo(BigDecimal("30.00")))
        // The field stays editable after a refused code.
        assertTrue(field.isEnabled)

        field.setText("save10")
        apply.also { assertTrue(it.isEnabled) }.performClick()
        // The wait needs a VALID coupon and a total of 27.00 together, which is 3.00 off the
        // 30.00.
        waitFor("the coupon applied") {
            (checkout.viewModel.currentState.orderState as? OrderState.LoadedState)?.orderInfo
                ?.takeIf { it.couponItem?.status == StatusCouponEnum.VALID && it.orderSummary?.total?.compareTo(BigDecimal("27.00")) == 0 }
        }
        // Once the code is accepted, the field is disabled and shows the code upper-cased.
        waitFor("the field locked on the code") { field.takeIf { !it.isEnabled } }
        assertEquals("SAVE10", field.text.toString())
        assertFalse(error.isVisible)

        waitFor("the place-order button") { checkout.binding.checkoutButton.takeIf { it.isEnabled } }
        checkout.binding.checkoutButton.performClick()
        host.navController.awaitDestination(R.id.orderSubmitSuccessHexaDsmFragment)
        // The stored order carries the accepted code and the discounted total.
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals("SAVE10", placed["couponCode"].asString)
        assertEquals(0, placed["total"].asBigDecimal.compareTo(BigDecimal("27.00")))
    }
}
