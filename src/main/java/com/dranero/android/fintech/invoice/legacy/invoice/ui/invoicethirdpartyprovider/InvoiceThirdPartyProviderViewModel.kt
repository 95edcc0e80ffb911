/*
 * A view model that reports taps on the BRF link button to the invoice tracker, using fixed
 * segment names.
 */
package com.dranero.android.fintech.invoice.legacy.invoice.ui.invoicethirdpartyprovider

import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import unnamed.UiStateViewModel

class InvoiceThirdPartyProviderViewModel(val invoiceTracker: InvoiceTracker) :
    UiStateViewModel() {

    fun trackBRFButtonClick(url: String) {
        // The button-name constant fills both of the first two tracker arguments, and the clicked
        // url is passed last.
        invoiceTracker.trackButtonClicked(
            SEGMENT_BRF_LINK_BUTTON_NAME,
            SEGMENT_BRF_LINK_BUTTON_NAME,
            SEGMENT_REFERRER,
            SEGMENT_BRF_SCREEN_NAME,
            url
        )
    }

    companion object {
        const val SEGMENT_REFERRER = "My Account"
        const val SEGMENT_BRF_LINK_BUTTON_NAME = "Acessar Central BRF"
        const val SEGMENT_BRF_SCREEN_NAME = "Invoice"
    }
}
