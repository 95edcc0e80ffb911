/*
 * Props holding discount table rows, with no rows by default.
 */
package unnamed

data class DiscountTableProps(
    val items: List<DiscountTableItem> = emptyList()
) : BaseProps()
