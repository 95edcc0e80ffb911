package unnamed

/**
 * Pallet rules of the quantifier.
 */
class PalletUseCase {
    /**
     * Whether the cart holds more units ([cartQuantity]) than the pallets chosen
     * ([selectedPallets] of [palletQuantity] units each) make up.
     */
    fun hasMoreCartItems(selectedPallets: Int, palletQuantity: Int, cartQuantity: Int): Boolean =
        cartQuantity > selectedPallets * palletQuantity
}
