package unnamed

/**
 * Reads pallet quantities against the shared pallet state (`quantityModule` builds it for
 * [PalletUnitConverter]).
 */
class PalletQuantityReader(
    private val palletRepository: PalletRepository
)
