package unnamed

/**
 * Keeps a typed quantity within the limits a quantifier allows.
 */
class ValidateQuantityUseCase {

    /**
     * The quantity held within [min]..[max] (above [max] it is [max], below [min] it is [min]), and
     * the same for [modifiedQuantity] when one is given, else the validated quantity again.
     */
    fun validate(quantity: Int, modifiedQuantity: Int?, min: Int, max: Int): Pair<Int, Int> {
        val validated = quantity.coerceAtMost(max).coerceAtLeast(min)
        val validatedModified = modifiedQuantity?.coerceAtMost(max)?.coerceAtLeast(min) ?: validated
        return validated to validatedModified
    }
}
