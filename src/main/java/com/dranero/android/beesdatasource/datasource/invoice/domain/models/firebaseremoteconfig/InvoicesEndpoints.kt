package com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/** Endpoints of the invoice services; {invoiceId} stands for the invoice. */
class InvoicesEndpoints(
    @SerializedName("invoices") var invoices: String = "",
    @SerializedName("invoiceDetails") var invoiceDetails: String = "",
    @SerializedName("pendingInvoices") var pendingInvoices: String = "",
    @SerializedName("payAllAvailability") var payAllAvailability: String = "",
    @SerializedName("invoiceFile") var invoiceFile: String = "",
    @SerializedName("sevenApp") var sevenApp: String = "",
    @SerializedName("endpointBRF") var endpointBRF: String = ""
) : Endpoints
