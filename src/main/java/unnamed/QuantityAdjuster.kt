/*
 * Applies one plus or minus step to a quantity, then clamps the result through the validator.
 */
package unnamed

import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import kotlin.math.min

class QuantityAdjuster(
    private val increaseQuantityUseCase: StepQuantityAdjuster,
    private val decreaseQuantityUseCase: StepQuantityDecrementer,
    private val validateQuantityUseCase: ValidateQuantityUseCase
) {
    fun adjustQuantity(quantity: Int, method: AddQuantifierMethod, maxQuantity: Int): Int {
        // adjust quantity
        val tempQuantity = when (method) {
            AddQuantifierMethod.PLUS -> increaseQuantityUseCase.addStepQuantity(quantity)
            // Any other method leaves the quantity as it is before validation.
            AddQuantifierMethod.MINUS -> decreaseQuantityUseCase.decrementByStep(quantity)
            else -> quantity
        }
        // cap maxQuantity at the highest allowed value
        val validMaxQuantity = min(maxQuantity, MAX_QUANTITY_VALUE)
        // validate quantity
        val (validatedQuantity) = validateQuantityUseCase.validate(tempQuantity, null, 0, validMaxQuantity)
        // Only the first component of the validation result is kept, and it is checked against 0
        // and the capped maximum. For example, maxQuantity 20000 is capped to 9999.
        return validatedQuantity
    }

    companion object {
        /**
         * Upper limit for the maximum passed to validation, whatever the caller asks for.
         */
        private const val MAX_QUANTITY_VALUE = 9999
    }
}
