package unnamed

/**
 * The options page of one filter of the filter list (`FilterOptions` opens it, `FilterOptionList`
 * shows it): the filter's row, its options with the pending picks, and whether they are listed
 * under their initials (else as a plain list).
 */
internal data class FilterOptionsParams(
    val filter: FilterCellProps,
    val options: List<CheckboxOption>,
    val isAlphabetic: Boolean = true
)
