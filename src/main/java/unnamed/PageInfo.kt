package unnamed

/**
 * Where a tracked deal or list stands in its paged list: the page, the page's size, the item's
 * index and the number of items scrolled through, as the deals' Segment events report them.
 */
data class PageInfo(
    val page: Long = 0,
    val pageSize: Long = 0,
    val scrollIndex: Long = 0,
    val scrollSize: Long = 0
)
