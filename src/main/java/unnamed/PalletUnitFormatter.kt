package unnamed

/**
 * Formats pallet quantities through a [PalletUnitConverter] (`quantityModule`).
 */
class PalletUnitFormatter(
    private val unitConverter: PalletUnitConverter
)
