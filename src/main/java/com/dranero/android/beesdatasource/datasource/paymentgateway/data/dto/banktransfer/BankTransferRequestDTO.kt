/*
 * The JSON body Gson writes for a bank-transfer post, each field under its own name; paymentType
 * has no counterpart in BankTransferRequestModel.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.banktransfer

import com.google.gson.annotations.SerializedName

data class BankTransferRequestDTO(
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("paymentMethod") val paymentMethod: String?,
    @SerializedName("vendorId") val vendorId: String?,
    @SerializedName("paymentProvider") val paymentProvider: String?,
    @SerializedName("invoiceId") val invoiceId: String?,
    @SerializedName("paymentType") val paymentType: String?
)
