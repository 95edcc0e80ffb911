/*
 * Turns UseCaseProps into AddQuantifierProps. It first validates the quantity, then derives the
 * input state, then picks the quantity that decides the button state. The resulting ButtonState is
 * mapped to a design-system state and a label. isAddEnabled and isCheckEnabled gate the tap
 * quantifier's input and plus control, adding a positive-PAR requirement on PAR lists.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Message
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Type
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsedomain.quantifier.model.ButtonState

class ParAddQuantifierMapper(
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val inputStateUseCase: InputStateUseCase,
    private val getQuantifierStateUseCase: GetQuantifierStateUseCase,
) {

    /**
     * ADD and UPDATE share ACTIVE. The when is exhaustive over the enum, so a new ButtonState
     * fails to compile until it is mapped here.
     */
    fun toState(buttonState: ButtonState): State = when (buttonState) {
        ButtonState.DEFAULT -> State.DEFAULT
        ButtonState.ADD -> State.ACTIVE
        ButtonState.UPDATE -> State.ACTIVE
        ButtonState.CHECK -> State.SELECTED
    }

    fun toLabelResId(state: ButtonState): Int {
        return when (state) {
            // CHECK uses the update label even though it maps to a different state than UPDATE.
            ButtonState.DEFAULT, ButtonState.ADD -> R.string.quantifier_add
            ButtonState.CHECK, ButtonState.UPDATE -> R.string.quantifier_update
        }
    }

    // On a PAR list with PAR enabled, the input also needs a positive PAR value
    fun isAddEnabled(props: UseCaseProps, inputState: InputState): Boolean {
        return if (props.parEnabled && props.isParList) {
            props.parValue > 0 && inputState.inputEnabled
        } else {
            inputState.inputEnabled
        }
    }

    // On a PAR list with PAR enabled, the check button also needs a positive PAR value
    fun isCheckEnabled(props: UseCaseProps, inputState: InputState): Boolean {
        return if (props.parEnabled && props.isParList) {
            props.parValue > 0 && inputState.plusEnabled
        } else {
            inputState.plusEnabled
        }
    }

    fun buildAddQuantifierProps(props: UseCaseProps): AddQuantifierProps {
        // No second quantity is given. The returned pair is split into the displayed quantity and
        // the quantity fed to the input state.
        val (quantity, inputQuantity) = validateQuantityUseCase.validate(
            props.inputQuantity,
            null,
            props.minQuantity,
            props.maxQuantity
        )

        val inputState = inputStateUseCase.getInputState(
            inputQuantity,
            minQuantity = props.minQuantity,
            maxQuantity = props.maxQuantity,
            currentQuantity = inputQuantity
        )

        // When PAR is on and the item is in stock, the PAR quantity decides the button state,
        // while the tap quantifier still shows the validated quantity.
        val validQuantity =
            if (props.parEnabled && !props.isOutOfStock) props.getParQuantity else quantity

        val quantifierState = getQuantifierStateUseCase.getQuantifierState(
            inputQuantity = validQuantity,
            cartQuantity = props.cartQuantity
        )

        // Minus uses the raw input state; input and plus go through the PAR-aware checks.
        val qProps = TapQuantifierProps(
            quantity = quantity,
            inputEnabled = isAddEnabled(props, inputState),
            isMinusEnabled = inputState.minusEnabled,
            isPlusEnabled = isCheckEnabled(props, inputState),
        )

        // A null message produces no Message, so no message is shown.
        return AddQuantifierProps(
            tapQuantifierProps = qProps,
            buttonState = toState(quantifierState),
            buttonTextRes = toLabelResId(quantifierState),
            message = props.message?.let { message ->
                Message(
                    type = Type.MESSAGE,
                    text = message
                )
            },
        )
    }
}
