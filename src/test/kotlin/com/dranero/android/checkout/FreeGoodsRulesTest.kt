/*
 * Exercises FreeGoodsListViewModel directly, without Koin or a backend, on one offer of two items
 * capped at three units in total. Each change is an UpdateQuantity intent built from the item as
 * the current state shows it, and the results are read back from the state. The tracker is a
 * dynamic proxy whose every call returns null, so analytics calls have no effect.
 */
package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.FreeGoodItem
import com.dranero.android.checkout.viewmodel.FreeGoodsListViewModel
import com.dranero.android.checkout.viewmodel.FreeGoodsListViewModel.Intent2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CheckoutAnalytics

/** The free-goods step's rules: an offer's units bound every change, and a required offer holds the confirm back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeGoodsRulesTest {

    /**
     * A java.lang.reflect proxy implementing CheckoutAnalytics, with a handler that ignores its
     * arguments and returns null.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CheckoutAnalytics::class.java)) { _, _, _ -> null }
        as CheckoutAnalytics

    /**
     * Items a and b share maxQuantity 3. The type string decides whether the offer must be taken.
     */
    private fun offer(type: String) = FreeGood(
        hashcode = "deal", maxQuantity = 3, type = type,
        freeGoodItems = listOf(FreeGoodItem(id = "a", sku = "a"), FreeGoodItem(id = "b", sku = "b"))
    )

    /**
     * single fails if there is not exactly one parent, or if the id is missing or repeated.
     */
    private fun FreeGoodsListViewModel.item(id: String) = currentState.freeGoodParents.single().items.single { it.id == id }

    /**
     * input matters only for TEXT changes; UP and DOWN pass 0.
     */
    private fun FreeGoodsListViewModel.change(id: String, type: TypeEditor, input: Int = 0) =
        intent(Intent2.UpdateQuantity(input, type, item(id)))

    @Test
    fun `a required offer's units are taken by plus and typing up to its maximum, no further`() {
        val offer = offer("REQUIRED")
        // Nothing is taken yet, so a required offer starts with confirm disabled.
        val selection = FreeGoodsListViewModel(listOf(offer), "dd/MM/yyyy", "Required", tracker)
        assertEquals(State.DISABLED, selection.currentState.buttonState)

        selection.change("a", TypeEditor.UP)
        // Typing more than is left takes what is left.
        selection.change("b", TypeEditor.TEXT, 5)
        assertEquals(1, selection.item("a").quantity)
        // Worked numbers: the plus puts a at 1, leaving 2 of 3. Typing 5 for b is cut to those 2,
        // so 3 of 3 are taken.
        assertEquals(2, selection.item("b").quantity)
        assertEquals(State.DEFAULT, selection.currentState.buttonState)

        // No room left: a plus changes nothing, a typed raise keeps the item.
        selection.change("a", TypeEditor.UP)
        assertEquals(1, selection.item("a").quantity)
        selection.change("a", TypeEditor.TEXT, 2)
        // Typing 2 for a would make 2 + 2 = 4 of 3, so a keeps its 1 rather than being lowered to
        // fit.
        assertEquals(1, selection.item("a").quantity)
        assertEquals(State.DEFAULT, selection.currentState.buttonState)

        selection.change("b", TypeEditor.DOWN)
        selection.intent(Intent2.FinishScreen)
        // The minus leaves b at 1. FinishScreen writes the state's quantities back into the
        // FreeGoodItem objects of the offer that was passed in.
        assertEquals(listOf(1, 1), offer.freeGoodItems.map { it.quantity })
    }

    @Test
    fun `an optional offer lets the step be confirmed with nothing taken, and a minus stops at none`() {
        // A PARTIAL_FREE_GOOD offer leaves confirm enabled from the start.
        val selection = FreeGoodsListViewModel(listOf(offer("PARTIAL_FREE_GOOD")), "dd/MM/yyyy", "", tracker)
        assertEquals(State.DEFAULT, selection.currentState.buttonState)
        selection.change("a", TypeEditor.DOWN)
        assertEquals(0, selection.item("a").quantity)
        // Also while another item of the offer is picked.
        selection.change("b", TypeEditor.UP)
        selection.change("a", TypeEditor.DOWN)
        assertEquals(0, selection.item("a").quantity)
    }
}
