package unnamed

/** The invoices screen's counts: the open invoices loaded and all the account's invoices. */
data class PaginationCounts(
    val paginationEnd: Int,
    val paginationFull: Int
)
