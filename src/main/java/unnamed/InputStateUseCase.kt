package unnamed

/**
 * Which controls of a quantity input are on for a quantity within a min/max range: minus above the
 * minimum, plus below the maximum, typing whenever the range allows any quantity.
 */
class InputStateUseCase(
    private val unitConverter: PalletUnitConverter? = null,
    private val palletRepository: PalletRepository? = null
) {

    fun getInputState(inputQuantity: Int, minQuantity: Int, maxQuantity: Int, currentQuantity: Int): InputState =
        InputState(
            minusEnabled = currentQuantity > minQuantity,
            inputEnabled = maxQuantity > 0 && inputQuantity <= maxQuantity,
            plusEnabled = currentQuantity < maxQuantity
        )
}
