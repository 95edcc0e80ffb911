/*
 * Carries the invoice id, toolbar title and status flag, which defaults to off.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.model

import java.io.Serializable

data class InvoiceDetailsArguments(
    val invoiceId: String,
    val toolbarTitle: String,
    val shouldShowInvoiceStatus: Boolean = false
): Serializable
