package com.dranero.android.fintech.invoice.presentation.invoicedetail

import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import unnamed.InvoiceItem
import unnamed.InvoiceSummaryModel
import unnamed.InvoiceTotalSummary

/** An invoice's details screen: its summary, its lines, its totals and the alert on top, if any. */
data class InvoiceDetailsUi(
    val summary: InvoiceSummaryModel,
    val products: List<InvoiceItem>,
    val total: InvoiceTotalSummary,
    val alert: InvoiceAlert? = null
)

/** An alert of the details screen, its text given or as a string resource, with its action. */
data class InvoiceAlert(
    val type: AlertType,
    val text: String? = null,
    val textRes: Int? = null,
    val action: InvoiceAlertAction? = null
)

data class InvoiceAlertAction(
    val text: String? = null,
    val textRes: Int? = null,
    val onClick: () -> Unit
)

/** What the details screen asks of its view model. */
sealed class InvoiceDetailsActions {
    data class OpenExternalUrl(val url: String) : InvoiceDetailsActions()
    object Primary : InvoiceDetailsActions()
    object Reorder : InvoiceDetailsActions()
    data class onActionClick(val messageIds: Int) : InvoiceDetailsActions()
    data class onNavigationEvent(val event: NavigationEvent) : InvoiceDetailsActions()
}

sealed class NavigationEvent {
    object Back : NavigationEvent()
}
