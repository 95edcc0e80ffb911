/*
 * Builds DropdownIncrementPickerProps for an increment dropdown from a Props bundle and the app
 * configs in GeneralRepository. The quantity is validated first, and its second value is used to
 * get a ButtonState, which picks both the add-button state and its label. When variants are
 * enabled in the configs, the picker's maximum is capped below the box size. The configs are read
 * twice: once for the variants flag and once for the line limits.
 */
package com.dranero.android.beerrecommender.usecases.addquantity

import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.MaxLineContract
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State as HexaState
import com.dranero.android.browsedomain.quantifier.model.ButtonState
import kotlin.math.min
import unnamed.GetQuantifierStateUseCase
import unnamed.ValidateQuantityUseCase

class GetDropdownPropsUseCase(
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val getQuantifierStateUseCase: GetQuantifierStateUseCase,
    private val generalRepository: GeneralRepository
) {
    /**
     * maxQuantity defaults to 9999. increment and boxSize are Floats that are truncated with toInt
     * when the props are built.
     */
    data class Props(
        val inputQuantity: Int,
        val cartQuantity: Int,
        val minQuantity: Int,
        val maxQuantity: Int = 9999,
        val increment: Float,
        val boxSize: Float,
        val buttonTextAdd: String,
        val buttonTextUpdate: String
    )

    /**
     * Order matters: the disable flag wins, then CHECK is shown as SELECTED and DEFAULT as
     * DISABLED. ADD and UPDATE fall through to the enabled DEFAULT look.
     */
    private fun getButtonState(buttonState: ButtonState, mustDisableAddButton: Boolean): HexaState =
        when {
            mustDisableAddButton -> HexaState.DISABLED
            buttonState == ButtonState.CHECK -> HexaState.SELECTED
            buttonState == ButtonState.DEFAULT -> HexaState.DISABLED
            else -> HexaState.DEFAULT
        }

    private fun getButtonText(state: ButtonState, buttonTextAdd: String, buttonTextUpdate: String) = when (state) {
        ButtonState.DEFAULT, ButtonState.ADD -> buttonTextAdd
        else -> buttonTextUpdate
    }

    operator fun invoke(props: Props): DropdownIncrementPickerProps {
        val variantsEnabled = generalRepository.getConfigs().variantsEnabled
        val (orderValue, inputValueQuantity) = validateQuantityUseCase.validate(
            props.inputQuantity,
            null,
            props.minQuantity,
            props.maxQuantity
        )

        val buttonState = getQuantifierStateUseCase.getQuantifierState(inputQuantity = inputValueQuantity, props.cartQuantity)

        // Example: maxQuantity 9999, boxSize 24, increment 6 gives min(9999, 18) = 18. A boxSize
        // of 24 with an increment of 6.5 gives 17.5, which toInt truncates to 17.
        val maxQuantity = if (variantsEnabled) {
            min(
                props.maxQuantity,
                (props.boxSize - props.increment).toInt()
            )
        } else {
            props.maxQuantity
        }

        return DropdownIncrementPickerProps(
            selected = orderValue,
            start = props.minQuantity,
            increment = props.increment.toInt(),
            boxSize = props.boxSize.toInt(),
            maxLineContract = MaxLineContract(
                maxQuantity = maxQuantity,
                maxLine = generalRepository.getConfigs().dropdownIncrementLineLimits
            ),
            addButtonState = getButtonState(buttonState, orderValue == 0),
            buttonText = getButtonText(buttonState, props.buttonTextAdd, props.buttonTextUpdate)
        )
    }
}
