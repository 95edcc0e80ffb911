package unnamed

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps

/**
 * The add-quantifier of a shopping-list product: the quantity held between [minQuantity] and
 * [maxQuantity], its steps enabled while there is room, and the button selected once the cart
 * holds that quantity, active while the quantity differs from the cart's.
 */
class QuantityUseCase {

    fun create(quantity: Int, cartQuantity: Int, minQuantity: Int, maxQuantity: Int): AddQuantifierProps {
        val value = quantity.coerceIn(minQuantity, maxOf(minQuantity, maxQuantity))
        return AddQuantifierProps(
            tapQuantifierProps = TapQuantifierProps(
                quantity = value,
                isMinusEnabled = value > minQuantity,
                isPlusEnabled = value < maxQuantity
            ),
            buttonState = when {
                cartQuantity > 0 && value == cartQuantity -> State.SELECTED
                value > 0 -> State.ACTIVE
                else -> State.DEFAULT
            }
        )
    }
}
