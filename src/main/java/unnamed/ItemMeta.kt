package unnamed

/**
 * Where a page stands in a paged list.
 */
data class ItemMeta(
    val page: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalElements: Int,
    val hasNext: Boolean = page + 1 < totalPages
)

/** The page a list is on, as the deals' tracking events take it: the page, its size and the items in all. */
fun ItemMeta.toPageInfo(): PageInfo = PageInfo(page.toLong(), pageSize.toLong(), 0, totalElements.toLong())
