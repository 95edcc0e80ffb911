package unnamed

import java.util.Date

/** The page of the invoice list to read, of [size] invoices, within the dates when they are set. */
data class InvoiceRequestInfo(
    val page: Int = 0,
    val size: Int = 20,
    val startDate: Date? = null,
    val endDate: Date? = null
)
