package unnamed

/**
 * The invoices of the order a product exchange is about, as the exchange screens share them.
 */
class InvoiceData2 {
    private val invoices = ArrayList<InvoiceItemData>()

    fun getInvoices(): MutableList<InvoiceItemData> = invoices
}
