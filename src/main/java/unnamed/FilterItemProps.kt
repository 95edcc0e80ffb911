package unnamed

/**
 * A filter as its option list shows it: the filter, its options and whether they show as buttons
 * rather than a group-titled list.
 */
data class FilterItemProps(
    val filter: ShopexFilter,
    val options: List<FilterOptionItem>,
    val isButtonList: Boolean
)
