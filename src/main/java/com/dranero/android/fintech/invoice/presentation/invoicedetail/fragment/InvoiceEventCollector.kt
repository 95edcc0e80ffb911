/*
 * Turns each one-off event from the details view model into a fragment action: an error or text
 * message, loading the PDF, reordering or navigating, while unlisted events are ignored.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ContextExtensions
import unnamed.InvoiceDetailsEvent

class InvoiceEventCollector(
    private val fragment: InvoiceDetailsHexaFragment
) : FlowCollector<InvoiceDetailsEvent> {

    override suspend fun emit(event: InvoiceDetailsEvent) {
        when (event) {
            is InvoiceDetailsEvent.ShowError -> ContextExtensions.showError(
                fragment.requireContext(),
                event.message
            )
            is InvoiceDetailsEvent.ShowText -> {
                // Literal text wins over the resource id, and if both are null, null is passed to
                // showMessage.
                val text = event.text
                    ?: event.resId?.let { fragment.getString(it) }
                ContextExtensions.showMessage(fragment.requireContext(), text)
            }
            InvoiceDetailsEvent.LoadPdf -> fragment.loadPdf()
            InvoiceDetailsEvent.Reorder -> fragment.reorder()
            is InvoiceDetailsEvent.Navigate -> fragment.navigate(event.route)
            else -> Unit
        }
    }
}
