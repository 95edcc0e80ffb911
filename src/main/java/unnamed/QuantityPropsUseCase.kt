package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsecommons.R
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsedomain.quantifier.model.ButtonState

/**
 * The quantity control of a product cell: the chosen quantity within what may be bought, its
 * plus/minus buttons, and the add button's state against the cart.
 */
class QuantityPropsUseCase(
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val getQuantifierStateUseCase: GetQuantifierStateUseCase,
    private val defaultQuantityLimits: DefaultQuantityLimits,
) {

    /**
     * @property maxQuantity a cap of the caller's own (0: none).
     * @property stockQuantity the most that stock allows.
     * @property quantityMultiplier the step of the plus and minus buttons (none: 1).
     * @property maxQuantityPerCheckout the most of the product one order may hold (none or 0: no cap).
     */
    data class QuantityPropsParams(
        val selectedQuantity: Int,
        val cartQuantity: Int,
        val maxQuantity: Int,
        val stockQuantity: Int,
        val quantityMultiplier: Int?,
        val maxQuantityPerCheckout: Int?,
        val palletQuantity: Int?,
        val solutionType: StockControlType,
    )

    /**
     * The add quantifier for [params]; null when not even one step may be bought (the cell shows its
     * out-of-stock label instead). The quantity shown is the chosen one held within the caps.
     */
    fun getQuantityProps(params: QuantityPropsParams): QuantityProps? {
        val step = (params.quantityMultiplier ?: 1).coerceAtLeast(1)
        val max = listOf(params.maxQuantity, params.stockQuantity, params.maxQuantityPerCheckout ?: 0)
            .filter { it > 0 }
            .fold(defaultQuantityLimits.unlimitedQuantity) { cap, limit -> minOf(cap, limit) }
        if (params.stockQuantity <= 0 || max < step) return null
        val (quantity, _) = validateQuantityUseCase.validate(params.selectedQuantity, null, 0, max)
        val buttonState = getQuantifierStateUseCase.getQuantifierState(quantity, params.cartQuantity)
        return QuantityProps.AddQuantifier(
            AddQuantifierProps(
                tapQuantifierProps = TapQuantifierProps(
                    quantity = quantity,
                    inputEnabled = true,
                    isMinusEnabled = quantity > 0,
                    isPlusEnabled = quantity + step <= max,
                ),
                buttonTextRes = when (buttonState) {
                    ButtonState.DEFAULT, ButtonState.ADD -> R.string.quantifier_add
                    ButtonState.UPDATE, ButtonState.CHECK -> R.string.quantifier_update
                },
                buttonState = when (buttonState) {
                    ButtonState.DEFAULT -> State.DISABLED
                    ButtonState.ADD, ButtonState.UPDATE -> State.ACTIVE
                    ButtonState.CHECK -> State.SELECTED
                },
            )
        )
    }
}
