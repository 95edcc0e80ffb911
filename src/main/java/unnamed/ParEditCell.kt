package unnamed

/**
 * One row of the PAR edit list: its item, whether PAR levels are on, and whether it is selected.
 */
data class ParEditCell(
    val parItem: ParItem,
    var parEnabled: Boolean,
    var isSelected: Boolean = false
) : BaseProps() {
    /** Its PAR value counts (and can be set) while PAR levels are on. */
    fun isQuantifiable(): Boolean = parEnabled
}
