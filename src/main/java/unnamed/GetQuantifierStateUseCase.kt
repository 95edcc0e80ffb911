package unnamed

import com.dranero.android.browsedomain.quantifier.model.ButtonState

/**
 * The add button's state for a chosen quantity against what the cart holds.
 */
class GetQuantifierStateUseCase {

    /**
     * Nothing chosen and nothing in the cart: [ButtonState.DEFAULT]; the cart's quantity:
     * [ButtonState.CHECK]; a quantity for a product not in the cart: [ButtonState.ADD]; any other
     * quantity: [ButtonState.UPDATE].
     */
    fun getQuantifierState(inputQuantity: Int, cartQuantity: Int): ButtonState = when {
        inputQuantity == 0 && cartQuantity == 0 -> ButtonState.DEFAULT
        inputQuantity == cartQuantity -> ButtonState.CHECK
        cartQuantity == 0 -> ButtonState.ADD
        else -> ButtonState.UPDATE
    }
}
