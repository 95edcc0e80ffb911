package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3

/**
 * A response's page place as the lists' [ItemMeta]; missing values count as none.
 */
fun toItemMeta(pagination: PaginationInfoV3): ItemMeta = ItemMeta(
    page = pagination.page ?: 0,
    pageSize = pagination.size ?: 0,
    totalPages = pagination.totalPages ?: 0,
    totalElements = pagination.totalElements ?: 0,
    hasNext = pagination.hasNext ?: ((pagination.page ?: 0) + 1 < (pagination.totalPages ?: 0))
)
