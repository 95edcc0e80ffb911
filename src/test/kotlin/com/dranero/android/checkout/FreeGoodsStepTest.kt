/*
 * Runs the whole app through AppStartRule, opens the HexaDsm checkout on four cola 12-packs, and
 * drives the free-goods step through its views. The path is fixed: start with the checkout
 * configs, open the checkout, wait for and click the free goods button, await navigation to the
 * selection fragment, then act on the step found as the nav host's primary fragment. The first
 * test goes back to the checkout and reads the order the backend recorded. The other two share
 * openFreeGoodsStep and inspect the quantity field's watchers and colour.
 */
package com.dranero.android.checkout

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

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
        // Config entries in JSON form. The trailing comma lets them sit in front of the entries
        // already there.
        val host = app.startWithCheckoutConfigs("\"hexaDsmEnabled\": true, \"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        app.openCheckout(host, sku = "sku-cola-12", destination = R.id.checkoutContentHexaDsmFragment)
        val checkout = host.hexaDsmCheckout()
        // The button is waited for only until shown; being enabled is asserted, not waited for.
        waitFor("the free goods button") { checkout.view?.findViewById<View>(R.id.freeGoodsButton)?.takeIf { it.isShown } }.also { assertTrue(it.isEnabled) }.performClick()

        assertEquals(R.id.freeGoodsSelectionEditFragment, host.navController.awaitDestination(R.id.freeGoodsSelectionEditFragment))
        // The step counts as open once the primary navigation fragment has a view.
        val step = waitFor("the free goods step") { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }
        val increase = waitFor("the tonic's plus") { step.view?.findViewById<View>(R.id.increaseButton)?.takeIf { it.isShown && it.isEnabled } }
        // The offer has one unit, so a single plus takes all of it.
        increase.performClick()
        // The offer's one unit is taken: the plus closes.
        waitFor("the offer taken") { step.view?.findViewById<View>(R.id.increaseButton)?.takeIf { !it.isEnabled } }
        // Confirm is clicked only once it is enabled.
        waitFor("the confirm button") { step.view?.findViewById<View>(R.id.confirmButton)?.takeIf { it.isEnabled } }.performClick()

        host.navController.awaitDestination(R.id.checkoutContentHexaDsmFragment)
        // The checkout fragment is looked up again rather than reusing the earlier reference.
        val back = host.hexaDsmCheckout("the checkout again")
        waitFor("the place-order button") { back.binding.checkoutButton.takeIf { it.isEnabled } }.performClick()

        assertEquals(R.id.orderSubmitSuccessHexaDsmFragment, host.navController.awaitDestination(R.id.orderSubmitSuccessHexaDsmFragment))
        // Exactly one of acc-1's recorded orders has a cartId, and its JSON body is read.
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        val freeGood = placed.getAsJsonArray("freeGoods").single().asJsonObject
        assertEquals("sku-tonic-6", freeGood["id"].asString)
        assertEquals(1, freeGood["portionQuantity"].asInt)
        // The free good is tied to the cola deal by the discount's hashcode.
        assertEquals("promo-cola-freegood", freeGood.getAsJsonObject("discount")["hashcode"].asString)
    }

    /** The free goods step opened from the HexaDsm checkout of four cola 12-packs. */
    private fun openFreeGoodsStep(): Fragment {
        // Same path as the first test, except the button is also waited for until enabled.
        val host = app.startWithCheckoutConfigs("\"hexaDsmEnabled\": true, \"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        app.openCheckout(host, sku = "sku-cola-12", destination = R.id.checkoutContentHexaDsmFragment)
        val checkout = host.hexaDsmCheckout()
        waitFor("the free goods button") { checkout.view?.findViewById<View>(R.id.freeGoodsButton)?.takeIf { it.isShown && it.isEnabled } }.performClick()
        assertEquals(R.id.freeGoodsSelectionEditFragment, host.navController.awaitDestination(R.id.freeGoodsSelectionEditFragment))
        return waitFor("the free goods step") { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }
    }

    @Test
    fun `a free good's quantity row, drawn again after a plus, keeps one quantity watcher`() {
        val step = openFreeGoodsStep()
        waitFor("the tonic's plus") { step.view?.findViewById<View>(R.id.increaseButton)?.takeIf { it.isShown && it.isEnabled } }.performClick()
        waitFor("the offer taken") { step.view?.findViewById<View>(R.id.increaseButton)?.takeIf { !it.isEnabled } }

        val quantity = step.requireView().findViewById<EditText>(R.id.quantityEditText)
        // mListeners is TextView's private list of text watchers, read by reflection. Counting by
        // class name shows that redrawing after the plus added no second QuantityTextWatcher.
        val watchers = ReflectionHelpers.getField<List<Any>>(quantity, "mListeners")
        assertEquals(1, watchers.count { it.javaClass.simpleName == "QuantityTextWatcher" })
    }

    @Test
    fun `a free good's quantity typed wrong is refused, and the row drawn again shows its quantity in the usual colour`() {
        val step = openFreeGoodsStep()
        val quantity = waitFor("the tonic's quantity") { step.view?.findViewById<EditText>(R.id.quantityEditText)?.takeIf { it.isShown } }
        val usual = quantity.currentTextColor

        quantity.setText("")
        // The focus loss is fired by hand, as leaving the field would, so the empty value is
        // submitted.
        quantity.onFocusChangeListener.onFocusChange(quantity, false)

        // The refused value comes back as 0 when the row is redrawn, and the wait ends on that
        // redraw.
        val shown = waitFor("the row drawn again") { step.view?.findViewById<EditText>(R.id.quantityEditText)?.takeIf { it.text.toString() == "0" } }
        // Compared with the colour captured before the edit.
        assertEquals(usual, shown.currentTextColor)
    }
}
