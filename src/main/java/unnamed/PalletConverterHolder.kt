/*
 * Wraps a single PalletUnitConverter as a read-only property.
 */
package unnamed

class PalletConverterHolder(
    val palletUnitConverter: PalletUnitConverter
)
