/*
 * Builds ItemMeta from optional V3 pagination data and a size.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3

internal class PageInfoMapper {
    fun toPageInfo(
        paginationV3: PaginationInfoV3?,
        size: Int,
    ): ItemMeta {
        // Missing pagination counts as page 0 with no next page; page 3 gives a third argument of
        // 5 when hasNext is true and 4 otherwise.
        val page = paginationV3?.page ?: 0
        val hasNext = paginationV3?.hasNext ?: false
        return ItemMeta(
            page,
            size,
            page + if (hasNext) 2 else 1,
            size
        )
    }

    companion object
}
