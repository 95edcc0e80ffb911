/*
 * The gateway's JSON answer to an online credit-card post, with every field nullable: the
 * provider, the payment's reference, a page address and a nested block of redirect addresses.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.creditcardonline

import com.google.gson.annotations.SerializedName

data class CreditCardOnlineResponseDto(
    @SerializedName("provider") val provider: String?,
    @SerializedName("transactionReferenceId") val transactionReferenceId: String?,
    @SerializedName("uri") val uri: String?,
    @SerializedName("redirect") val redirect: CreditCardOnlineRedirectDto?
)

/**
 * The four addresses for cancel, error, return and success.
 */
data class CreditCardOnlineRedirectDto(
    @SerializedName("redirectCancel") val redirectCancel: String?,
    @SerializedName("redirectError") val redirectError: String?,
    @SerializedName("redirectReturn") val redirectReturn: String?,
    @SerializedName("redirectSuccess") val redirectSuccess: String?
)
