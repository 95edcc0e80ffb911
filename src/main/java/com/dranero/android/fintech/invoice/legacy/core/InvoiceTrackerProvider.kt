package com.dranero.android.fintech.invoice.legacy.core

import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import org.koin.core.scope.Scope

/** The invoice tracker over the SDK's Segment tracker. */
fun Scope.provideInvoiceTracker(): InvoiceTracker = InvoiceTracker(get())
