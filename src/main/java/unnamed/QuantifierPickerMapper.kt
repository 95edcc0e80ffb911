/*
 * Turns quantity props into dropdown increment picker props. A max-quantity check may return null
 * first. Otherwise the input quantity is validated against min and max, and the validated
 * modifiedQuantity plus the cart quantity give a ButtonState. That state then sets both the
 * button's visual state and its text resource.
 */
package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.MaxLineContract
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.browsedomain.quantifier.model.ButtonState

class QuantifierPickerMapper(
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val getQuantifierStateUseCase: GetQuantifierStateUseCase,
    private val browseFlags: BrowseFlags
) {
    /**
     * DEFAULT maps to DISABLED and CHECK maps to SELECTED; every other state, including ADD, shows
     * as DEFAULT.
     */
    fun mapButtonState(buttonState: ButtonState) =
        when (buttonState) {
            ButtonState.DEFAULT -> State.DISABLED
            ButtonState.CHECK -> State.SELECTED
            else -> State.DEFAULT
        }

    fun getButtonStateTextRes(state: ButtonState) =
        when (state) {
            // Only DEFAULT and ADD show the add text; any other state shows the update text.
            ButtonState.DEFAULT, ButtonState.ADD -> R.string.quantifier_add
            else -> R.string.quantifier_update
        }

    /**
     * Returns null when not even one increment fits under the maximum, for example max 4 with
     * increment 6, or max 0.
     */
    fun mapQuantifierProps(props: Props): DropdownIncrementPickerProps? =
        if (isMaxBelowIncrement(props.maxQuantity, props.increment)) {
            null
        } else {
            // The picker selects the validated quantity, while the button state is derived from
            // modifiedQuantity.
            val (quantity, modifiedQuantity) = validateQuantityUseCase.validate(
                quantity = props.inputQuantity,
                modifiedQuantity = null,
                min = props.minQuantity,
                max = props.maxQuantity
            )
            val buttonState = getQuantifierStateUseCase.getQuantifierState(
                inputQuantity = modifiedQuantity,
                cartQuantity = props.cartQuantity
            )

            DropdownIncrementPickerProps(
                selected = quantity,
                start = props.minQuantity,
                increment = props.increment,
                boxSize = props.boxSize,
                maxLineContract = MaxLineContract(
                    maxQuantity = props.maxQuantity,
                    maxLine = browseFlags.dropdownIncrementLineLimits
                ),
                addButtonState = mapButtonState(buttonState),
                buttonTextRes = getButtonStateTextRes(buttonState)
            )
        }

    private fun isMaxBelowIncrement(maxQuantity: Int, increment: Int) =
        maxQuantity == 0 || maxQuantity < increment

    data class Props(
        val inputQuantity: Int,
        val cartQuantity: Int,
        val minQuantity: Int,
        val maxQuantity: Int,
        val increment: Int,
        val boxSize: Int
    )
}
