package com.dranero.android.beesdatasource.datasource.invoice.domain.models.payall.request

/** The account ([businessId]) and the vendor whose invoices would be paid. */
data class PayAllAvailabilityRequestParameters(val businessId: String, val vendorId: String?)
