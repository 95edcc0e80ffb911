package unnamed

/** The totals of an invoice's details, a row each; highlight is "GREEN", "TOTAL" or none. */
data class InvoiceTotalSummary(val items: List<InvoiceTotalSummaryItem>)

data class InvoiceTotalSummaryItem(val label: String, val value: String, val highlight: String? = null)
