/*
 * Subtracts the step from getDefaultValue, read on each call, from quantity.
 */
package unnamed

class StepQuantityDecrementer(
    private val getStepQuantityUseCase: OneProvider
) {

    fun decrementByStep(quantity: Int): Int {
        return quantity - getStepQuantityUseCase.getDefaultValue()
    }
}
