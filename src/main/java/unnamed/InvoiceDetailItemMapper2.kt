/*
 * Turns an invoice detail item into an InvoiceItem row for display. Missing text becomes " - " or
 * an empty string, and money goes through the injected PriceFormatter. The two public mappers
 * build the same fields and differ only in two places. The first is the label, which comes from a
 * different private builder. The second is how the quantity is written into deeplink: as a
 * truncated whole number after an "x", or with one decimal place.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailItem

class InvoiceDetailItemMapper(
    private val priceFormatter: PriceFormatter
) {
    /**
     * A quantity of 3.7 gives the deeplink "x3", because toInt truncates. A null quantity gives
     * "".
     */
    fun mapToItemRow(domainModel: InvoiceDetailItem): InvoiceItem {
        // An empty item name falls back to " - " in the same way as a null one. Total and price
        // are formatted only when present.
        val itemRow = InvoiceItem(
            name = domainModel.itemName?.takeIf { it.isNotEmpty() } ?: " - ",
            label = buildQuantityLabel(domainModel),
            valueSummary = domainModel.total?.let { priceFormatter.format(it) } ?: " - ",
            unitPriceSummary = domainModel.price?.let { priceFormatter.format(it) } ?: " - ",
            deeplink = domainModel.quantity?.let { "x${it.toInt()}" } ?: "",
            unitOfMeasurement = domainModel.invoiceDetailItemPackage?.unitOfMeasurement.orEmpty()
        )
        return itemRow
    }
    //revisar
    fun mapToItemRowFormatted(domainModel: InvoiceDetailItem): InvoiceItem {
        // Matches mapToItemRow apart from the label and the deeplink. The deeplink keeps one
        // decimal in the default locale, so 3.7 gives "3.7", or "3,7" in a comma-decimal locale.
        val itemRow = InvoiceItem(
            name = domainModel.itemName?.takeIf { it.isNotEmpty() } ?: " - ",
            label = buildContainerLabel(domainModel),
            valueSummary = domainModel.total?.let { priceFormatter.format(it) } ?: " - ",
            unitPriceSummary = domainModel.price?.let { priceFormatter.format(it) } ?: " - ",
            deeplink = domainModel.quantity?.let { "%.1f".format(it) } ?: "",
            unitOfMeasurement = domainModel.invoiceDetailItemPackage?.unitOfMeasurement.orEmpty()
        )
        return itemRow
    }
    // Builds a label such as "5x 20un"
    private fun buildQuantityLabel(domainModel: InvoiceDetailItem): String {

        // A present itemCount such as 5 becomes "5x". A missing package or count gives "", and the
        // label then begins with a space.
        val itemCount = domainModel.invoiceDetailItemPackage?.itemCount?.let {
            "${it.toString()}x"
        }.orEmpty()

        val itemSize = domainModel.invoiceDetailItemContainer?.itemSize ?: ""

        val unitOfMeasurement = domainModel.invoiceDetailItemContainer?.unitOfMeasurement.orEmpty()

        // With count 5, size 20 and unit "un" this gives "5x 20un". With nothing present the
        // result is a single space.
        return "$itemCount $itemSize$unitOfMeasurement"
    }


    /**
     * Unlike buildQuantityLabel, the count gets no "x" suffix, so count 5, size 20 and unit "un"
     * give "5 20un".
     */
    private fun buildContainerLabel(domainModel: InvoiceDetailItem): String {

        val itemCount = domainModel.invoiceDetailItemPackage?.itemCount ?: ""

        val itemSize = domainModel.invoiceDetailItemContainer?.itemSize ?: ""

        val unitOfMeasurement = domainModel.invoiceDetailItemContainer?.unitOfMeasurement.orEmpty()

        return "$itemCount $itemSize$unitOfMeasurement"
    }
}
