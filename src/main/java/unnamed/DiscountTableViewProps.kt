package unnamed

/**
 * The defaults give an empty table with kilogram as the container unit.
 */
internal data class DiscountTableViewProps(
    val header: DiscountTableHeaderProps = DiscountTableHeaderProps(),
    val items: List<DiscountTableItemViewProps> = emptyList(),
    val shouldShowPricePerUnit: Boolean = false,
    val containerUnit: ComponentProps = ComponentProps(textRes = UnitStrings.kilogram, options = listOf("kg"))
) : ViewProps()
