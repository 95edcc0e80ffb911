package unnamed

/**
 * The invoices of the order a product exchange is about, as the exchange screens share them.
 */
class InvoiceListHolder {
    private val invoices = ArrayList<InvoiceItemData>()

    fun getInvoices(): MutableList<InvoiceItemData> = invoices
}
