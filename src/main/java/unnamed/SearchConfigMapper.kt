package unnamed

import androidx.paging.PagingConfig

class SearchConfigMapper(
    private val browseFlags: BrowseFlags
){
    internal fun buildConfig(): PagingConfig {
        return with(browseFlags){
            // The page size and the first load both come from promotionPageSize.
            PagingConfig(
                pageSize = promotionPageSize,
                initialLoadSize = promotionPageSize
            )
        }
    }
}
