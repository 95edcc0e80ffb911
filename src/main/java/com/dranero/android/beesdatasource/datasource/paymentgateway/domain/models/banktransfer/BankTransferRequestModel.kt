/*
 * The caller's bank-transfer request, all fields nullable and without the DTO's paymentType.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer

data class BankTransferRequestModel(
    val accountId: String?,
    val paymentMethod: String?,
    val vendorId: String?,
    val paymentProvider: String?,
    val invoiceId: String?
)
