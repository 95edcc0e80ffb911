package unnamed

/**
 * One row of the filter sheet: its place in the filter list, its title, how many of its options
 * are chosen (shown as a badge when above zero) and, for an on/off filter, its switch.
 */
data class FilterCellProps(
    val index: Int,
    val labelProps: LabelProps,
    val amountSelected: Int = 0,
    val switchProps: SwitchProps = SwitchProps()
) : BaseProps()
