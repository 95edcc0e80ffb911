package unnamed

class SearchConfigMapper(
    private val browseFlags: BrowseFlags
){
    internal fun buildConfig(): SearchConfig {
        return with(browseFlags){
            // Always requests the first page. The page size and the limit both come from
            // promotionPageSize.
            SearchConfig(
                hitsPerPage = promotionPageSize,
                page = 1,
                attributesToHighlight = true,
                limit = promotionPageSize
            )
        }
    }
}
