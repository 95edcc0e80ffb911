/*
 * Builds the display props for an add-to-cart quantifier from the stock control type and
 * quantities, or returns null when the control must be hidden. buildAddQuantifierProps first
 * validates the input quantity. It then uses the validated quantity to derive input enablement, a
 * max-reached flag, a stock message and a button state. The shared pallet flag from
 * palletRepository affects both how the button state is chosen and the button colour. The private
 * mapping and colour lookup turn that button state into the props' state and colour.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Message
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Type
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.text.TextProps
import com.dranero.android.browsedomain.quantifier.model.ButtonState

internal class AddQuantifierPropsFactory(
    private val getStockInfoUseCase: GetStockInfoUseCase,
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val inputStateUseCase: GetInputStateUseCase,
    private val getQuantifierStateUseCase: GetQuantifierStateUseCase,
    private val palletUseCase: PalletUseCase,
    private val palletRepository: BooleanStateHolder,
) {
    /**
     * ADD and UPDATE both map to ACTIVE, so the props' state alone cannot tell them apart; only
     * the button colour differs.
     */
    private fun ButtonState.toAddQuantifierState(): State {
        return when (this) {
            ButtonState.DEFAULT -> State.DEFAULT
            ButtonState.ADD -> State.ACTIVE
            ButtonState.UPDATE -> State.ACTIVE
            ButtonState.CHECK -> State.SELECTED
        }
    }

    private fun getButtonColorRes(state: ButtonState): Int {
        return when (state) {
            // With the pallet flag on, DEFAULT and ADD use gs0 instead of the brand primary
            // colour. The flag is read at call time, not when the factory is built.
            ButtonState.DEFAULT, ButtonState.ADD ->
                if (palletRepository.state.value) R.color.nds_gs0
                else R.color.nds_brand_primary_base
            ButtonState.UPDATE, ButtonState.CHECK -> R.color.nds_gs100
        }
    }

    fun buildAddQuantifierProps(
        stockControlType: StockControlType,
        inputQuantity: Int,
        cartQuantity: Int,
        minQuantity: Int,
        maxQuantity: Int,
        palletQuantity: Int
    ): AddQuantifierProps? {
        // The pair splits into two values: updatedQuantity drives the input state, the max check,
        // the message and the default button state, while quantity feeds the pallet check and the
        // number shown.
        val (quantity, updatedQuantity) = validateQuantityUseCase.validate(inputQuantity, palletQuantity, minQuantity, maxQuantity)

        // The upper bound passed here is capped at 9999, so a maxQuantity of 20000 is treated as
        // 9999 for enablement.
        val quantifierState = inputStateUseCase.getInputState(updatedQuantity, minQuantity, minOf(maxQuantity, 9999), palletQuantity)
        // This compares against the uncapped maxQuantity, so with maxQuantity 0 any non-negative
        // updatedQuantity counts as reaching the maximum.
        val isMaxItem = updatedQuantity >= maxQuantity

        // There is no message when updatedQuantity is 0 or the type is MESSAGING; otherwise the
        // use case result is later used as a string resource id.
        val message = if (updatedQuantity != 0 && stockControlType != StockControlType.MESSAGING) {
            getStockInfoUseCase(stockControlType)
        } else null

        // When the pallet flag is on and the pallet rule applies, the state is computed from
        // cartQuantity against itself, so the typed quantity does not change the button.
        val buttonState = if (palletRepository.state.value && palletUseCase.shouldUsePallet(quantity, palletQuantity, cartQuantity)) {
            getQuantifierStateUseCase(cartQuantity, cartQuantity)
        } else {
            getQuantifierStateUseCase(updatedQuantity, cartQuantity)
        }

        // The hide check runs after the use cases above, so they are still called even when null
        // is returned.
        if (shouldHideQuantifier(stockControlType, maxQuantity)) {
            return null
        }

        // The displayed quantity is capped at 9999; for example, 12000 shows as 9999.
        val tapQuantifierProps = TapQuantifierProps(
            quantity = minOf(quantity, 9999),
            isInputEnabled = quantifierState.isInputEnabled,
            isDecrementEnabled = quantifierState.isDecrementEnabled,
            isIncrementEnabled = quantifierState.isIncrementEnabled
        )

        // The message appears only when the maximum is reached and a resource exists, with
        // maxQuantity as its single format argument.
        val messageProps = if (isMaxItem && message != null) {
            Message(
                type = Type.MESSAGE,
                text = TextProps.TextRes(
                    resId = message,
                    args = listOf(maxQuantity.toString())
                )
            )
        } else null

        return AddQuantifierProps(
            tapQuantifierProps = tapQuantifierProps,
            state = buttonState.toAddQuantifierState(),
            buttonColor = getButtonColorRes(buttonState),
            message = messageProps
        )
    }

    /**
     * The control is hidden only for ADJUSTING or SKU_LIMIT with maxQuantity 0; other types with a
     * zero maximum still render.
     */
    private fun shouldHideQuantifier(stockControlType: StockControlType, maxQuantity: Int): Boolean {
        return (stockControlType == StockControlType.ADJUSTING || stockControlType == StockControlType.SKU_LIMIT) && maxQuantity == 0
    }
}
