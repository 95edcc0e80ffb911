package unnamed

/**
 * Snapshot of the loaded pages, the most recently accessed position, the config and the number of
 * placeholders before the loaded items.
 *
 * @param [pages] A list of currently loaded [PagingSource.LoadResult.Page]s, in order.
 * @param [anchorPosition] An index representing the most recently requested item.
 * @param [config] The [PagingConfig] in use.
 * @param [leadingPlaceholderCount] The number of placeholders before the loaded items in the list.
 */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    private val leadingPlaceholderCount: Int,
) {
    /**
     * Returns the loaded item closest to [anchorPosition].
     * Returns null if no items have been loaded.
     */
    fun getItem(anchorPosition: Int): Value? {
        // Guards the first/last searches below, which would throw if every page were empty.
        if (pages.all { it.data.isEmpty() }) return null

        var pageIndex = 0
        // The anchor counts leading placeholders, so they are subtracted to index into loaded
        // items. A negative result means a placeholder before the first page.
        var indexInPage = anchorPosition - leadingPlaceholderCount

        // Walks forward page by page, never past the last page, so an index beyond all data stays
        // on the last page. Empty pages are skipped because their lastIndex is -1. Example: page
        // sizes 3 and 2, two placeholders, anchor 6 gives index 4, then index 1 on the second
        // page.
        while (pageIndex < pages.lastIndex && indexInPage > pages[pageIndex].data.lastIndex) {
            indexInPage -= pages[pageIndex].data.size
            pageIndex++
        }

        return if (indexInPage < 0) {
            // index represents a placeholder before the first page,
            // so the first loaded item is the closest one
            pages.first { it.data.isNotEmpty() }.data.first()
        } else if (pageIndex == pages.lastIndex && indexInPage > pages.last().data.lastIndex) {
            // index represents a placeholder after the last page,
            // so the last loaded item is the closest one
            pages.last { it.data.isNotEmpty() }.data.last()
        } else {
            pages[pageIndex].data[indexInPage]
        }
    }

    /**
     * Returns the [PagingSource.LoadResult.Page] containing [anchorPosition].
     * Returns null if no items have been loaded.
     */
    fun findPage(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.all { it.data.isEmpty() }) return null

        var pageIndex = 0
        var indexInPage = anchorPosition - leadingPlaceholderCount

        // Same walk as getItem. An index past the end stays on the last page, so that page is
        // returned.
        while (pageIndex < pages.lastIndex && indexInPage > pages[pageIndex].data.lastIndex) {
            indexInPage -= pages[pageIndex].data.size
            pageIndex++
        }

        return if (indexInPage < 0) {
            // index represents a placeholder before the first page
            pages.first()
        } else {
            pages[pageIndex]
        }
    }

    override fun equals(other: Any?) = other is PagingState<*, *> &&
        pages == other.pages &&
        anchorPosition == other.anchorPosition &&
        config == other.config &&
        leadingPlaceholderCount == other.leadingPlaceholderCount

    /**
     * Sums the same four fields that equals compares, so equal states hash alike.
     */
    override fun hashCode() =
        pages.hashCode() + anchorPosition.hashCode() + config.hashCode() +
            leadingPlaceholderCount.hashCode()

    override fun toString(): String {
        return "PagingState(pages=$pages, anchorPosition=$anchorPosition, " +
            "config=$config, leadingPlaceholderCount=$leadingPlaceholderCount)"
    }
}
