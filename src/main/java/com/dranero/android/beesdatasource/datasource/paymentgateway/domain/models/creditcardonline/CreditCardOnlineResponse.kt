/*
 * The domain copy of the credit-card answer, field for field, all nullable.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.creditcardonline

data class CreditCardOnlineResponse(
    val provider: String?,
    val transactionReferenceId: String?,
    val uri: String?,
    val redirect: CreditCardOnlineRedirect?
)
