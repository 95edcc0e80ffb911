package unnamed

import com.dranero.android.beesdatasource.datasource.common.PaginationInfo

/** The list's page as the deals' Segment events report it: page, page size and the items scrolled through. */
fun PaginationInfo.toPageInfo(): PageInfo =
    PageInfo(page = currentPage.toLong(), pageSize = pageSize.toLong(), scrollSize = totalElements.toLong())
