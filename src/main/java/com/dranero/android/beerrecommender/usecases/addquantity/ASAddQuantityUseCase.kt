/*
 * Turns a typed quantity, the cart quantity, min/max bounds and an optional limit text into
 * AddQuantifierProps for an add-to-cart control. The raw input is first passed through
 * ValidateQuantityUseCase. The first value it returns drives the shown quantity, the zero checks
 * and the message type. The second value feeds the input-state and quantifier-state lookups. The
 * resulting ButtonState is then mapped to a design-system State and to a string resource for the
 * button label.
 */
package com.dranero.android.beerrecommender.usecases.addquantity

import com.dranero.android.beerrecommender.R
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Message
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Type
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsedomain.quantifier.model.ButtonState
import unnamed.GetQuantifierStateUseCase
import unnamed.InputStateUseCase
import unnamed.ValidateQuantityUseCase

class ASAddQuantityUseCase(
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val inputStateUseCase: InputStateUseCase,
    private val getQuantifierStateUseCase: GetQuantifierStateUseCase
) {

    /**
     * True only when the quantity is zero while the cart already holds some; for example, input 0
     * with cart 3 gives true, and input 0 with cart 0 gives false.
     */
    private fun disableUpdateButtonForQuantityZero(inputQtd: Int, cartQtd: Int) = inputQtd == 0 && cartQtd > 0

    /**
     * The disable flag overrides the mapping, forcing DEFAULT even for ADD or UPDATE. The when has
     * no else branch, so it must cover every ButtonState value.
     */
    private fun getButtonState(buttonState: ButtonState, mustDisableUpdateBtn: Boolean): State =
        if (mustDisableUpdateBtn) {
            State.DEFAULT
        } else {
            when (buttonState) {
                ButtonState.DEFAULT -> State.DEFAULT
                ButtonState.ADD -> State.ACTIVE
                ButtonState.UPDATE -> State.ACTIVE
                ButtonState.CHECK -> State.SELECTED
            }
        }

    /**
     * DEFAULT and ADD show the add label; any other state, including CHECK, shows the update
     * label.
     */
    private fun getButtonText(state: ButtonState) = when (state) {
        ButtonState.DEFAULT, ButtonState.ADD -> R.string.beer_recommender_add
        else -> R.string.beer_recommender_update
    }

    /**
     * A zero quantity turns the text into a warning; for example, 0 gives WARNING and 5 gives
     * MESSAGE.
     */
    private fun getComboLimitMessage(message: String, quantity: Int): Message {
        val messageType = if (quantity == 0) Type.WARNING else Type.MESSAGE
        return Message(messageType, message)
    }

    operator fun invoke(
        inputQuantity: Int,
        cartQuantity: Int,
        minQuantity: Int,
        maxQuantity: Int,
        message: String?
    ): AddQuantifierProps {
        // The second argument is passed as null; the destructured pair supplies the display value
        // and the value used for the state lookups.
        val (inputText, inputValueQuantity) = validateQuantityUseCase.validate(
            inputQuantity,
            null,
            minQuantity,
            maxQuantity
        )

        // The validated value is passed as both the input and the current quantity.
        val inputState = inputStateUseCase.getInputState(
            inputQuantity = inputValueQuantity, minQuantity = minQuantity, maxQuantity = maxQuantity,
            currentQuantity = inputValueQuantity
        )

        val buttonState = getQuantifierStateUseCase.getQuantifierState(inputQuantity = inputValueQuantity, cartQuantity)
        // Checked against the first validated value, the same one shown in the tap quantifier, not
        // against inputValueQuantity.
        val mustDisableUpdateBtn = disableUpdateButtonForQuantityZero(inputQtd = inputText, cartQtd = cartQuantity)

        val tapQuantifierProps = TapQuantifierProps(
            quantity = inputText,
            inputEnabled = inputState.inputEnabled,
            isMinusEnabled = inputState.minusEnabled,
            isPlusEnabled = inputState.plusEnabled,
            plusButtonId = R.id.hexa_algo_plus_icon_button,
            minusButtonId = R.id.hexa_algo_minus_icon_button
        )

        return AddQuantifierProps(
            tapQuantifierProps = tapQuantifierProps,
            buttonState = getButtonState(buttonState, mustDisableUpdateBtn),
            buttonTextRes = getButtonText(buttonState),
            message = message?.let { getComboLimitMessage(message, inputText) }
        )
    }
}
