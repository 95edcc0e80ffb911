/*
 * Props for a discount table: an item list that is empty by default, and a container-unit
 * component labelled R.string.container_unit with units ["kg"].
 */
package unnamed

data class DiscountTablePropsUOM(
    val items: List<DiscountItem> = listOf(),
    val containerUnit: ComponentProps = ComponentProps(label = R.string.container_unit, uom = listOf("kg")),
) : BaseProps()
