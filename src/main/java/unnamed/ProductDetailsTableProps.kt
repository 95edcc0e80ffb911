/*
 * Props for a details table: its rows and a nullable extendedPdp flag.
 */
package unnamed

data class ProductDetailsTableProps(
    val item: List<DetailItemProps>,
    val extendedPdp: Boolean?
) : BaseProps()
