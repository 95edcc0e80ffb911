package unnamed

import com.dranero.android.browsecommons.R

/**
 * The pallet chip of a product cell: while quantities are chosen in pallets, how many units the
 * chosen pallets hold.
 */
class PalletsChipControlUseCase {

    /**
     * Null while the pallet choice is off, the product has no pallet size or nothing is chosen or
     * in the cart; else the units of the chosen pallets (of those in the cart when none is chosen).
     */
    fun getPalletChipProps(quantity: Int, palletQuantity: Int, cartQuantity: Int, pallet: Boolean): ComponentProps? {
        val pallets = quantity.takeIf { it > 0 } ?: cartQuantity
        if (!pallet || palletQuantity <= 0 || pallets <= 0) return null
        return ComponentProps(text = R.string.pallet_chip_units, formatValues = listOf((pallets * palletQuantity).toString()))
    }
}
