/*
 * Adds the provider's default step to a quantity; for example, 3 with a step of 2 gives 5.
 */
package unnamed

class StepQuantityAdjuster constructor(private val getStepQuantityUseCase: OneProvider) {
    fun addStepQuantity(quantity: Int): Int {
        return quantity + getStepQuantityUseCase.getDefaultValue()
    }
}
