/*
 * Holds product header display data: image URL, VAT flag and palletization flag.
 */
package unnamed

data class ProductHeader(
    val imageUrl: String = "",
    val vatEnabled: Boolean = false,
    val isPalletizationOn: Boolean = false
)
