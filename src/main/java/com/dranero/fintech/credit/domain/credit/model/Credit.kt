package com.dranero.fintech.credit.domain.credit.model

import com.dranero.fintech.credit.presentation.credit.model.CreditDrawableType

/** The account's credit with one seller (provider): limit (total), used (balance), overdue and left (available). */
data class Credit(
    val providerName: String?,
    val drawableType: CreditDrawableType,
    val contractId: String?,
    val vendorId: String?,
    val available: Double?,
    val balance: Double?,
    val consumption: Double?,
    val overdue: Double?,
    val paymentTerms: String?,
    val total: Double?
)
