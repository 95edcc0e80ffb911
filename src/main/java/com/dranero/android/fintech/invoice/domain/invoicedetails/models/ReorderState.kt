package com.dranero.android.fintech.invoice.domain.invoicedetails.models

/** How reordering an invoice's lines into the cart ended. */
enum class ReorderState {
    SUCCESS,
    ERROR
}
