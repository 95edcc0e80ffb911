package unnamed

/**
 * Keeps a typed quantity within the limits a quantifier allows.
 */
class ValidateQuantityUseCase(
    private val unitConverter: PalletUnitConverter? = null,
    private val quantityClamper: QuantityClamper = QuantityClamper()
) {

    /**
     * The quantity held within [min]..[max] (above [max] it is [max], below [min] it is [min]), and
     * the same for [modifiedQuantity] when one is given, else the validated quantity again.
     */
    fun validate(quantity: Int, modifiedQuantity: Int?, min: Int, max: Int): Pair<Int, Int> {
        val validated = quantityClamper.clamp(quantity, min, max)
        val validatedModified = modifiedQuantity?.let { quantityClamper.clamp(it, min, max) } ?: validated
        return validated to validatedModified
    }
}
