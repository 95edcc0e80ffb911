package com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer

/**
 * @property uri the payment page the user is sent to.
 */
data class BankTransferResponseModel(
    val uri: String,
    val provider: String?
)
