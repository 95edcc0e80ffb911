/*
 * Discount table props. The defaults give no items, shouldShowPricePerUnit set to false, and a
 * kilogram container unit formatted with "kg".
 */
package unnamed

data class DiscountTableViewProps(
    val header: DiscountTableHeaderProps = DiscountTableHeaderProps(),
    val items: List<DiscountTableItemViewProps> = emptyList(),
    val shouldShowPricePerUnit: Boolean = false,
    val containerUnit: ComponentProps = ComponentProps(text = R.string.kilogram, formatValues = listOf("kg"))
) : BaseProps()
