package unnamed

/**
 * The units of a product as the quantifier counts them: whole pallets while pallet mode is on
 * ([PalletRepository]) and the product has a pallet size, else the units themselves. The inverse of
 * [PalletQuantityCalculator].
 */
class ConvertUnitToPalletsUseCase(private val palletRepository: PalletRepository) {
    operator fun invoke(units: Int, palletQuantity: Int?): Int {
        val quantityInLayer = palletQuantity ?: 0
        return if (palletRepository.palletEnabledFlow().value && quantityInLayer > 0) {
            units / quantityInLayer
        } else {
            units
        }
    }
}
