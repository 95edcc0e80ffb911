package unnamed

import com.dranero.android.beesdatasource.datasource.common.PaginationInfo

/** The list's page as the deals' Segment events report it: page, page size and the items scrolled through. */
fun PaginationInfo.toPageInfo(): PageInfo =
    PageInfo(page = currentPage.toLong(), pageSize = pageSize.toLong(), scrollSize = totalElements.toLong())

/** A fetched page's meta (zero-based page, its size, the page and item totals) as the lists' pagination info. */
fun ItemMeta.toPaginationInfo(): PaginationInfo =
    PaginationInfo(currentPage = page, pageSize = pageSize, totalPages = totalPages, totalElements = totalElements)
