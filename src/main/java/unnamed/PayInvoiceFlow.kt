package unnamed

/** A step of paying invoices that the invoices screen shows, through the leaving-BEES alert when it is on. */
sealed class PayInvoiceFlow {
    data class ErrorMessage(val message: String) : PayInvoiceFlow()
}
