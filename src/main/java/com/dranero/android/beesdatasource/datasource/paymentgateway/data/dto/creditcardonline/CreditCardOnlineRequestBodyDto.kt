/*
 * The JSON body Gson writes for an online credit-card post: the payment, its account and vendor,
 * where to return after success or cancel, the total and a metadata object.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.creditcardonline

import com.google.gson.annotations.SerializedName

data class CreditCardOnlineRequestBodyDto(
    @SerializedName("paymentMethod") val paymentMethod: String,
    @SerializedName("invoiceId") val invoiceId: String,
    @SerializedName("accountId") val accountId: String,
    @SerializedName("vendorId") val vendorId: String,
    @SerializedName("successUrl") val successUrl: String,
    @SerializedName("cancelUrl") val cancelUrl: String,
    @SerializedName("total") val total: Double?,
    @SerializedName("paymentProvider") val paymentProvider: String,
    @SerializedName("metadata") val metadata: CreditCardOnlineRequestBodyMetaDataDto
)

/**
 * Nested under metadata as an object with a single value field.
 */
data class CreditCardOnlineRequestBodyMetaDataDto(
    @SerializedName("value") val value: String
)
