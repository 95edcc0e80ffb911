package unnamed

/**
 * One row of the PAR edit list: its item, whether PAR levels are on, and whether it is selected.
 */
data class ParEditCell(
    val parItem: ParItem,
    var parEnabled: Boolean,
    var isSelected: Boolean = false
) : BaseProps()
