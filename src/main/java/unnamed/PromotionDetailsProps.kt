package unnamed

/**
 * isExpandable defaults to false, so callers must opt in to it.
 */
data class PromotionDetailsProps(
    val title: Int,
    val value: String,
    val isExpandable: Boolean = false
) : BaseProps()
