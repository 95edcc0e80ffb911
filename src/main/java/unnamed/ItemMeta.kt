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
