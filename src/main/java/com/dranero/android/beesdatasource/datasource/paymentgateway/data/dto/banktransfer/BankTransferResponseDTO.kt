/*
 * The gateway's JSON answer to a bank-transfer post: the page address and the provider.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.banktransfer

import com.google.gson.annotations.SerializedName

data class BankTransferResponseDTO(
    @SerializedName("uri") val uri: String,
    @SerializedName("provider") val provider: String?
)
