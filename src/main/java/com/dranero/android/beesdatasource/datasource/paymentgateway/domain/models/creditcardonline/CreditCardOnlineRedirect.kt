/*
 * The domain copy of the gateway's four redirect addresses, each possibly null.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.creditcardonline

data class CreditCardOnlineRedirect(
    val redirectCancel: String?,
    val redirectError: String?,
    val redirectReturn: String?,
    val redirectSuccess: String?
)
