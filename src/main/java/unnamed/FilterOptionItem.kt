package unnamed

/**
 * One option of a filter: its label, whether it is chosen and its place in the facet's own list.
 */
data class FilterOptionItem(
    val optionName: String,
    val isSelected: Boolean,
    val originalIndex: Int
)
