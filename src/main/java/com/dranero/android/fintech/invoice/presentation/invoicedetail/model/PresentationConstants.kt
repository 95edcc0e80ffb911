package com.dranero.android.fintech.invoice.presentation.invoicedetail.model

/** The invoice details screen's name on Segment. */
enum class PresentationConstants(val value: String) {
    SEGMENT_SCREEN_NAME("Invoice Details")
}
