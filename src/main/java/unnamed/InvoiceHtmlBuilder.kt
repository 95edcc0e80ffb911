/*
 * Turns an ExportInvoiceInfo into one HTML page string for invoice export by joining the fixed
 * markup fragments in the companion object. formatInvoice wraps the output of buildInvoiceSection
 * in the page header, a left-aligned div and the footer. buildInvoiceSection opens the outer table
 * in buildInvoiceHeader and adds rows in a fixed order: seller, invoice id, PO number, date, item
 * table, taxes and disclaimer. It then closes the table. The seller, invoice id, PO number and
 * disclaimer builders return an empty string when their data is null or blank, so those rows drop
 * out without leaving spacers.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailItem
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailTax
import com.dranero.android.fintech.invoice.legacy.extensions.formatCurrency

class InvoiceHtmlBuilder : InvoiceFormatter {

    /**
     * The header opens html and body and the footer closes them, so the invoice content must sit
     * between them.
     */
    override fun formatInvoice(exportInvoiceInfo: ExportInvoiceInfo): String {
        return buildString {
            append(HTML_HEADER)
            append(INVOICE_DIV_ALIGN_OPEN)
            append(buildInvoiceSection(exportInvoiceInfo))
            append(INVOICE_DIV_ALIGN_CLOSE)
            append(HTML_FOOTER)
        }
    }

    fun formatItemQuantity(invoiceDetailItem: InvoiceDetailItem): String {
        // Joins the package item count with the container size and unit, using empty text for any
        // null part, then trims. Example: count 12, size 355 and unit ml give "12 355ml". With no
        // package the result is "355ml". With neither, the result is empty, and the item row shows
        // "-".
        return "${invoiceDetailItem.invoiceDetailItemPackage?.itemCount ?: ""} ${invoiceDetailItem.invoiceDetailItemContainer?.itemSize ?: ""}${invoiceDetailItem.invoiceDetailItemContainer?.unitOfMeasurement ?: ""}".trim()
    }

    fun buildDateRow(exportInvoiceInfo: ExportInvoiceInfo): String {
        return buildString {
            // A 25px spacer, then the date in bold. There is no blank check, so this row is always
            // emitted.
            append(ROW_START_OPEN + "25" + ROW_START_CLOSE)
            append(CELL_DATE_OPEN + exportInvoiceInfo.date + CELL_DATE_CLOSE)
        }
    }

    /**
     * Shows the free-item message only when the quantity is present and positive and the total is
     * exactly 0.0. Otherwise it falls back to formatTotal, which gives null for a null total.
     * Example: quantity 2 with total 0.0 gives the message, while quantity 0 with total 0.0 gives
     * the formatted zero amount.
     */
    fun formatFreeItemTotal(standardItemFreeMessage: String, invoiceDetailItem: InvoiceDetailItem): String? {
        val quantity = invoiceDetailItem.quantity
        return if (quantity != null && invoiceDetailItem.total == 0.0 && quantity > 0) {
            standardItemFreeMessage
        } else {
            formatTotal(invoiceDetailItem)
        }
    }

    fun buildInvoiceHeader(exportInvoiceInfo: ExportInvoiceInfo): String {
        return buildString {

            // TABLE_START opens the outer table that buildInvoiceSection closes at its end, so
            // this builder must run first there.
            append(TABLE_START)
            // The account name is a bold title row. Then comes a 5px spacer and the account id
            // row: a grey label followed by the id in a bold dark span.
            append(CELL_TITLE_OPEN + exportInvoiceInfo.accountName + CELL_TITLE_CLOSE)
            append(ROW_START_OPEN + "5" + ROW_START_CLOSE)
            append(CELL_STYLE_ID_OPEN + exportInvoiceInfo.pdfMessages.accountIdMessage + " " + CELL_STYLE_VALUE_OPEN + exportInvoiceInfo.customerAccountId + CELL_STYLE_VALUE_CLOSE + ROW_CLOSE)

        }
    }

    fun buildInvoiceIdRow(exportInvoiceInfo: ExportInvoiceInfo): String {
        return buildString {
            // Emits nothing when invoiceId is null or blank. The check is on invoiceId, but the
            // displayed value is invoiceLabel.
            exportInvoiceInfo.invoiceDetail.invoiceId?.let {
                if (!it.isBlank()) {
                    append(ROW_START_OPEN + "5" + ROW_START_CLOSE)
                    append(CELL_STYLE_ID_OPEN + exportInvoiceInfo.pdfMessages.invoiceIdMessage + " " + CELL_STYLE_VALUE_OPEN + exportInvoiceInfo.invoiceDetail.invoiceLabel + CELL_STYLE_VALUE_CLOSE + ROW_CLOSE)
                }
            }
        }
    }

    fun buildInvoiceSection(exportInvoiceInfo: ExportInvoiceInfo): String {
        return buildString {
            append(buildInvoiceHeader(exportInvoiceInfo))
            append(buildSellerRow(exportInvoiceInfo))
            append(buildInvoiceIdRow(exportInvoiceInfo))
            append(buildPoNumberRow(exportInvoiceInfo))
            append(buildDateRow(exportInvoiceInfo))
            append(buildItemsSection(exportInvoiceInfo))
            // After the item table, a bordered 10px row draws a separator line, followed by a 15px
            // spacer before the taxes.
            append(CELL_LINE_OPEN + LINE_CLOSE)
            append(ROW_START_OPEN + "15" + ROW_START_CLOSE)

            val invoiceTaxesList = exportInvoiceInfo.invoiceDetail.invoiceDetailTaxes
            // Each tax with both a description and a value becomes a bold "description: amount"
            // row plus a 21px spacer. Taxes missing either field are skipped, and a null or empty
            // list adds nothing.
            if (!invoiceTaxesList.isNullOrEmpty()) {
                invoiceTaxesList.forEach { invoiceDetailTax: InvoiceDetailTax ->
                    val value: Double? = invoiceDetailTax.value
                    if (invoiceDetailTax.description != null && value != null) {
                        append(CELL_STYLE_BOLD_OPEN + invoiceDetailTax.description + ": " + formatCurrency(value) + CELL_STYLE_BOLD_CLOSE)
                        append(ROW_START_OPEN + "21" + ROW_START_CLOSE)
                    }
                }
            }

            append(buildLegalDisclaimer(exportInvoiceInfo))
            append(TABLE_CLOSE)
        }
    }

    /**
     * Builds the item table nested in one cell of the outer table: a separator, a 10px spacer, a
     * header row and one row per item. The four content columns alternate with empty spacer cells
     * to match the seven-column colgroup.
     */
    fun buildItemsSection(exportInvoiceInfo: ExportInvoiceInfo): String {
        val invoiceContent = StringBuilder(STRING_EMPTY)

        invoiceContent.append(CELL_LINE_OPEN + LINE_CLOSE)

        invoiceContent.append(ROW_START_OPEN + "10" + ROW_START_CLOSE)

        // This row and cell stay open until the final append, which closes the nested table and
        // then them.
        invoiceContent.append(ROW_OPEN + CELL_OPEN)
        invoiceContent.append(TABLE_ITEMS_START)
        invoiceContent.append(HTML_ITEMS_COLGROUP)
        invoiceContent.append(ROW_OPEN)
        invoiceContent.append(CELL_REGULAR_OPEN + exportInvoiceInfo.pdfMessages.fileItemInfo + CELL_REGULAR_CLOSE)
        invoiceContent.append(HTML_ITEMS_VOID_CELL)
        invoiceContent.append(CELL_REGULAR_OPEN + exportInvoiceInfo.pdfMessages.filePackage + CELL_REGULAR_CLOSE)
        invoiceContent.append(HTML_ITEMS_VOID_CELL)
        invoiceContent.append(CELL_REGULAR_OPEN + exportInvoiceInfo.pdfMessages.quantityItemDescription + CELL_REGULAR_CLOSE)
        invoiceContent.append(HTML_ITEMS_VOID_CELL)
        invoiceContent.append(CELL_REGULAR_OPEN + exportInvoiceInfo.pdfMessages.totalValue + CELL_REGULAR_CLOSE)
        // The header cells are th elements already closed, so only the tr is closed here.
        invoiceContent.append(HEADER_ROW_CLOSE)

        exportInvoiceInfo.invoiceDetail.invoiceDetailItem?.let {
            if (it.isNotEmpty()) {
                // For each item there is a 3px spacer row, then a row with name, packaging,
                // quantity and total, where any missing value shows as "-". The total cell's
                // closing fragment also ends the row.
                it.forEach { invoiceDetailItem ->
                    val quantity: String = formatItemQuantity(invoiceDetailItem)
                    invoiceContent.append(ROW_START_OPEN + "3" + ROW_START_CLOSE)
                    invoiceContent.append(ROW_OPEN + CELL_ITEMS_BOLD_OPEN)
                    val itemName = invoiceDetailItem.itemName
                    invoiceContent.append(if (itemName.isNullOrEmpty()) "-" else invoiceDetailItem.itemName)
                    invoiceContent.append(CELL_ITEMS_BOLD_CLOSE + HTML_ITEMS_VOID_CELL)
                    invoiceContent.append(CELL_ITEMS_PACKAGING_OPEN + (if (quantity.isEmpty()) "-" else quantity) + CELL_ITEMS_PACKAGING_CLOSE + HTML_ITEMS_VOID_CELL)
                    invoiceContent.append(CELL_ITEMS_QUANTITY_OPEN + (invoiceDetailItem.quantity?.toString() ?: "-") + CELL_ITEMS_QUANTITY_CLOSE + HTML_ITEMS_VOID_CELL)
                    // A null total always falls through to formatTotal and comes back null, which
                    // shows as "-".
                    invoiceContent.append(CELL_ITEMS_TOTAL_OPEN + (formatFreeItemTotal(exportInvoiceInfo.pdfMessages.itemFree, invoiceDetailItem) ?: "-") + CELL_ITEMS_TOTAL_CLOSE)
                }
            }
        }

        // Closes the nested table, then the cell and row opened before it. A null or empty item
        // list leaves only the header row.
        invoiceContent.append(TABLE_CLOSE + ROW_CLOSE)

        return invoiceContent.toString()
    }

    /**
     * Adds the disclaimer as a small centered row plus a 21px spacer, or nothing when the text is
     * blank.
     */
    fun buildLegalDisclaimer(exportInvoiceInfo: ExportInvoiceInfo): String {
        val legalDisclaimerContent = StringBuilder(STRING_EMPTY)

        if (!exportInvoiceInfo.pdfMessages.legalDisclaimer.isBlank()) {
            legalDisclaimerContent.append(CELL_STYLE_DISCLAIMER_OPEN + exportInvoiceInfo.pdfMessages.legalDisclaimer + CELL_STYLE_DISCLAIMER_CLOSE)
            legalDisclaimerContent.append(ROW_START_OPEN + "21" + ROW_START_CLOSE)
        }

        return legalDisclaimerContent.toString()
    }

    /**
     * Emits nothing for a null or blank PO number. Otherwise it adds a 5px spacer and a grey label
     * with a bold value, like the other id rows.
     */
    fun buildPoNumberRow(exportInvoiceInfo: ExportInvoiceInfo): String {
        val poNumberContent = StringBuilder(STRING_EMPTY)

        exportInvoiceInfo.invoiceDetail.poNumber?.let {
            if (!it.isBlank()) {
                poNumberContent.append(ROW_START_OPEN + "5" + ROW_START_CLOSE)
                poNumberContent.append(CELL_STYLE_ID_OPEN + exportInvoiceInfo.pdfMessages.poNumberMessage + " " + CELL_STYLE_VALUE_OPEN + exportInvoiceInfo.invoiceDetail.poNumber + CELL_STYLE_VALUE_CLOSE + ROW_CLOSE)
            }
        }

        return poNumberContent.toString()
    }

    /**
     * A null vendor or a null or empty display name skips the row. The value shown is read from
     * the vendor again, not from displayName.
     */
    fun buildSellerRow(exportInvoiceInfo: ExportInvoiceInfo): String {
        val sellerRowContent = StringBuilder(STRING_EMPTY)

        var displayName: String? = null
        exportInvoiceInfo.invoiceDetail.vendor?.let {
            displayName = it.displayName
        }

        if (!displayName.isNullOrEmpty()) {
            sellerRowContent.append(ROW_START_OPEN + "5" + ROW_START_CLOSE)
            sellerRowContent.append(CELL_STYLE_ID_OPEN + exportInvoiceInfo.pdfMessages.sellerMessage + " " + CELL_STYLE_VALUE_OPEN + exportInvoiceInfo.invoiceDetail.vendor?.let { it.displayName } + CELL_STYLE_VALUE_CLOSE + ROW_CLOSE)
        }

        return sellerRowContent.toString()
    }

    /**
     * Returns null for a null total, otherwise the amount as formatted by formatCurrency.
     */
    fun formatTotal(invoiceDetailItem: InvoiceDetailItem): String? {
        return if (invoiceDetailItem.total != null) {
            invoiceDetailItem.total?.let {
                formatCurrency(
                    it
                )
            }
        } else {
            null
        }
    }

    companion object {
        private const val STRING_EMPTY = ""
        /**
         * Page prologue with the XHTML root, UTF-8 content type, title, inline CSS for the
         * backgroundTable id, links, images and collapsed borders, and the opening body tag with
         * base font and colours.
         */
        private val HTML_HEADER =
            "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" " +
                    "content=\"text/html; charset=utf-8\"/><title>ExampleCo</title><style type=\"text/css\">#backgroundTable {" +
                    "width:100% !important;line-height: 100% !important;}a {color: #F54029;text-decoration: none;}a img {border:none;}" +
                    "img {outline:none;text-decoration:none;-ms-interpolation-mode: bicubic;display:block;}table td {border-collapse: collapse;" +
                    "}table {border-collapse:collapse;mso-table-lspace:0pt;mso-table-rspace:0pt;}</style></head><body style=\"font-size: 15px;" +
                    " color: #3B3B3B; background-color: #FFFFFF;\">"
        private val INVOICE_DIV_ALIGN_OPEN = "<div align=\"left\">"
        private val INVOICE_DIV_ALIGN_CLOSE = "</div>"
        private val HTML_FOOTER = "</body></html>"
        private val TABLE_ITEMS_START =
            "<table cellpadding=\"3\" cellspacing=\"0\" border=\"0\">"
        private val TABLE_START =
            "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" id=\"backgroundTable\" width=\"480\"" + "style=\"font-family: Helvetica, Arial, sans-serif; margin: 0; margin-bottom: 40px; padding: 0; overflow: hidden;\">"
        private val TABLE_CLOSE = "</table>"
        private val ROW_OPEN = "<tr valign=\"top\">"
        private val CELL_OPEN = "<td>"

        // Spacer row: the row height goes between ROW_START_OPEN and ROW_START_CLOSE
        private val ROW_START_OPEN = "<tr valign=\"top\"><td height=\""
        private val ROW_START_CLOSE = "\"></td></tr>"
        private val ROW_CLOSE = "</td></tr>"
        private val HEADER_ROW_CLOSE = "</tr>"
        /**
         * Column widths for the item table: content columns of 15%, 40%, 10% and 24%, with three
         * 3% spacer columns between them.
         */
        private val HTML_ITEMS_COLGROUP =
            "<colgroup>" + "<col style=\"width: 15%\"/>" + "<col style=\"width: 3%\"/>" + "<col style=\"width: 40%\"/>" + "<col style=\"width: 3%\"/>" + "<col style=\"width: 10%\"/>" + "<col style=\"width: 3%\"/>" + "<col style=\"width: 24%\"/>" + "</colgroup>"
        /**
         * Empty spacer cell used between content cells, in both the header and the item rows.
         */
        private val HTML_ITEMS_VOID_CELL = "<th></th>"
        private val CELL_TITLE_OPEN = "<tr valign=\"top\"><td style=\"font-weight: bold;\">"
        private val CELL_TITLE_CLOSE = "</td></tr>"
        private val CELL_DATE_OPEN = "<tr valign=\"top\"><td style=\"font-weight: bold;\">"
        private val CELL_DATE_CLOSE = "</td></tr>"
        private val CELL_STYLE_BOLD_OPEN = "<tr valign=\"top\"><td style=\"font-weight: bold;\">"
        private val CELL_STYLE_BOLD_CLOSE = "</td></tr>"
        private val CELL_STYLE_ID_OPEN = "<tr valign=\"top\"><td style=\"color: #8E8E93;\">"
        private val CELL_STYLE_VALUE_OPEN = "<span style=\"font-weight: bold; color: #3B3B3B;\">"
        private val CELL_STYLE_VALUE_CLOSE = "</span>"
        private val CELL_STYLE_DISCLAIMER_OPEN = "<tr valign=\"top\"><td style=\"font-size: 12px;\" align=\"center\">"
        private val CELL_STYLE_DISCLAIMER_CLOSE = "</td></tr>"
        /**
         * A 10px-high cell whose bottom border draws the horizontal separator; LINE_CLOSE closes
         * it.
         */
        private val CELL_LINE_OPEN = "<tr valign=\"top\"><td height=\"10\" style=\"border-bottom: 1px solid #E5E5E5;\">"
        private val CELL_REGULAR_OPEN =
            "<th style=\"font-size: 14px; color: #8E8E93; text-align: left; padding-right: 20px;\">"
        private val CELL_REGULAR_CLOSE = "</th>"
        private val CELL_ITEMS_BOLD_OPEN = "<td style=\"font-size: 13px; padding-right: 10.4px;\">"
        private val CELL_ITEMS_BOLD_CLOSE = "</td>"
        private val CELL_ITEMS_PACKAGING_OPEN = "<td style=\"font-size: 13px; padding-right: 10.5px;\">"
        private val CELL_ITEMS_PACKAGING_CLOSE = "</td>"
        private val CELL_ITEMS_QUANTITY_OPEN = "<td style=\"font-size: 13px; padding-right: 10.6px;\">"
        private val CELL_ITEMS_QUANTITY_CLOSE = "</td>"
        private val CELL_ITEMS_TOTAL_OPEN = "<td style=\"font-size: 13px; padding-right: 10px;\">"
        private val CELL_ITEMS_TOTAL_CLOSE = "</td></tr>"
        private val LINE_CLOSE = "</td></tr>"
    }

}
