package unnamed

import com.dranero.android.shopexcommons.shared_components.CheckboxCellProps

/**
 * One letter of an alphabetical filter list and the options under it.
 */
data class AlphabetListCellProps(
    val letter: String = "",
    val items: List<CheckboxCellProps> = emptyList()
) : BaseProps()
