package unnamed

/**
 * Use case for calculating the final product quantity.
 *
 * It combines the requested quantity with the pallet flag to apply the correct multiplier.
 *
 * @property palletRepository Repository to check the pallet state.
 */
class PalletQuantityCalculator(private val palletRepository: PalletRepository) {
    operator fun invoke(quantity: Int, palletQuantity: Int?): Int = calculateQuantity(quantity, palletQuantity)

    fun calculateQuantity(quantity: Int, palletQuantity: Int?): Int {
        val isPallet = palletRepository.palletEnabledFlow().value

        val currentQuantity = quantity
        val quantityInLayer = palletQuantity ?: 0

        // Multiplies only in pallet mode with a positive layer size; for example 3 with 12 gives
        // 36, while null or 0 keeps 3.
        return if (isPallet && quantityInLayer > 0) {
            currentQuantity * quantityInLayer
        } else {
            currentQuantity
        }
    }
}
