package unnamed

/**
 * Converts quantities between units and pallets from its calculator and reader (`quantityModule`
 * builds it for the quantity and quantifier use cases).
 */
class PalletUnitConverter(
    private val quantityCalculator: PalletQuantityCalculator,
    private val quantityReader: PalletQuantityReader
)
