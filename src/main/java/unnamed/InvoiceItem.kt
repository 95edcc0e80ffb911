package unnamed

/** One line of an invoice as its details show it, every value formatted. */
data class InvoiceItem(
    val name: String,
    val description: String,
    val code: String,
    val quantity: String,
    val unitPrice: String,
    val totalPrice: String
)
