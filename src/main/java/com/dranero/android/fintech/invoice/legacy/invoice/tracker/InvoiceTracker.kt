/*
 * Sends the invoice screens' analytics to the SDK's Segment tracker. Each public method names one
 * event and pairs its property keys with the values it is given. The private track drops every
 * pair whose value is null, then sends what is left. When the SDK gives no Segment tracker,
 * nothing is sent. One method records a screen view instead of an event, and one overload turns
 * legacy dates into strings before passing them on.
 */
package com.dranero.android.fintech.invoice.legacy.invoice.tracker

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailItem
import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import java.util.Date
import java.util.Locale

/**
 * The invoice screens' Segment events.
 */
class InvoiceTracker(private val sdkTracking: SDKAnalyticsDI) {

    /**
     * Pairs with a null value are filtered out, so an absent property is left out of the event
     * instead of being sent as null; ("a" to 1, "b" to null) sends only {a=1}. If two pairs share
     * a key, the later one wins in the hash map. The segment() safe call skips the event when it
     * is null.
     */
    private fun track(event: String, vararg properties: Pair<String, Any?>) {
        sdkTracking.segment()?.track(event, hashMapOf(*properties.filter { it.second != null }.map { it.first to it.second!! }.toTypedArray()))
    }

    fun trackButtonClicked(buttonName: String, buttonLocation: String, screenName: String, screenSection: String, url: String?) =
        track("Button Clicked", "button_name" to buttonName, "button_location" to buttonLocation, "screen_name" to screenName, "screen_section" to screenSection, "url" to url)

    /**
     * Invoices without an id are listed as empty strings, so the id list stays as long as
     * invoices_quantity.
     */
    fun trackInvoiceListViewed(invoices: List<Invoice>) =
        track("Invoice List Viewed", "invoices" to invoices.map { it.invoiceId.orEmpty() }, "invoices_quantity" to invoices.size)

    fun missingEmailRegistrationCanceled(buttonName: String, buttonLabel: String, screenName: String) =
        track("Missing Email Registration Canceled", "button_name" to buttonName, "button_label" to buttonLabel, "screen_name" to screenName)

    /**
     * Dates are sent as epoch milliseconds, and a null date drops its key.
     */
    fun trackListViewFilteredWithFilterData(startDate: Date?, endDate: Date?, filterType: String, sortType: String, screenName: String) =
        track("List View Filtered", "start_date" to startDate?.time, "end_date" to endDate?.time, "filter_type" to filterType, "sort_type" to sortType, "screen_name" to screenName)

    fun trackInvoicesListButtonClicked(buttonLabel: String?, invoiceNumber: String?, navigationFrom: String?, navigationTo: String?) =
        track("Invoices List Button Clicked", "button_label" to buttonLabel, "invoice_number" to invoiceNumber, "navigation_from" to navigationFrom, "navigation_to" to navigationTo)

    /**
     * A screen view with an empty property map, not a track event.
     */
    fun trackInvoiceDetailScreen(screenName: String) =
        sdkTracking.segment()?.screen(name = screenName, properties = hashMapOf())

    fun trackInvoiceDetailsScreenInfoViewed(invoiceId: String, dueDate: String?, invoiceIssueDate: String?, vendorId: String?, invoiceStatus: String?) =
        track("Invoice Details Viewed", "invoice_id" to invoiceId, "due_date" to dueDate, "issue_date" to invoiceIssueDate, "vendor_id" to vendorId, "invoice_status" to invoiceStatus)

    /** The legacy details give their dates as dates. */
    fun trackInvoiceDetailsScreenInfoViewed(invoiceId: String, dueDate: Date?, invoiceIssueDate: Date?, vendorId: String?, invoiceStatus: String?) =
        trackInvoiceDetailsScreenInfoViewed(invoiceId, dueDate?.toString(), invoiceIssueDate?.toString(), vendorId, invoiceStatus)

    fun trackButtonPayClicked(screenName: String, bankName: String?, openInvoicesQuantity: Int, closedInvoicesQuantity: Int, vendorId: String) =
        track("Pay All Invoices", "screen_name" to screenName, "bank_name" to bankName, "open_invoices_quantity" to openInvoicesQuantity, "closed_invoices_quantity" to closedInvoicesQuantity, "vendor_id" to vendorId)

    /**
     * The referrer is always "Invoice Details". The country is the locale's country code, which is
     * empty for a locale that sets only a language.
     */
    fun trackAddProductReorder(item: InvoiceDetailItem, locale: Locale, packageName: String, vendorId: String?) =
        track(
            "Product Added", "sku" to item.itemId, "quantity" to item.quantity, "name" to item.itemName,
            "package" to packageName, "country" to locale.country, "vendor_id" to vendorId, "referrer" to "Invoice Details"
        )

    fun trackExportInvoiceClicked(buttonName: String, screenName: String, invoiceId: String, referrer: String?) =
        track("Export Invoice Clicked", "button_name" to buttonName, "screen_name" to screenName, "invoice_id" to invoiceId, "referrer" to referrer)

    /**
     * Uses the same "Button Clicked" event name as trackButtonClicked, but sends a label, a
     * referrer and an invoice id instead of a location, a section and a url.
     */
    fun trackExportInvoiceButtonClicked(buttonName: String, buttonLabel: String, screenName: String, referrer: String, invoiceId: String?) =
        track("Button Clicked", "button_name" to buttonName, "button_label" to buttonLabel, "screen_name" to screenName, "referrer" to referrer, "invoice_id" to invoiceId)

    fun trackExportInvoiceAlertDisplayed(screenName: String?, alertName: String?, invoiceId: String?) =
        track("Alert Displayed", "screen_name" to screenName, "alert_name" to alertName, "invoice_id" to invoiceId)

    fun billPaymentPdfDownloaded(invoiceId: String?, vendorId: String?, fileName: String?) =
        track("Bill Payment PDF Downloaded", "invoice_id" to invoiceId, "vendor_id" to vendorId, "file_name" to fileName)

    fun trackExportInvoiceFailed(invoiceId: String, failureReason: String, details: String?) =
        track("Export Invoice Failed", "invoice_id" to invoiceId, "failure_reason" to failureReason, "details" to details)
}
