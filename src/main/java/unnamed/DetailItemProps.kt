/*
 * Immutable props for a detail item, where every field has a default and extendedPdp defaults to
 * false.
 */
package unnamed

data class DetailItemProps(
    val title: Int? = null,
    val titleText: String? = null,
    val description: ComponentProps = ComponentProps(),
    val barcode: BarcodeValue? = null,
    val extendedPdp: Boolean? = false,
) : BaseProps()
