package unnamed

/**
 * How a paged list loads: the first page's key, the page size, whether unloaded rows show as
 * placeholders, and how close to the end the next page is asked for.
 */
data class PagingParams(
    val initialKey: Int,
    val pageSize: Int,
    val enablePlaceholders: Boolean,
    val prefetchDistance: Int
)
