/*
 * Maps the redirect block of an online credit card response into its domain model. Each of the
 * four redirect values (cancel, error, return, success) is copied one-to-one by named argument, so
 * the order of the constructor parameters does not matter here.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.creditcardonline

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.dto.creditcardonline.CreditCardOnlineRedirectDto
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.creditcardonline.CreditCardOnlineRedirect

class CreditCardOnlineRedirectMapper :
    DataRemoteMapper<CreditCardOnlineRedirectDto, CreditCardOnlineRedirect>() {
    override fun toDomain(data: CreditCardOnlineRedirectDto): CreditCardOnlineRedirect {
        return CreditCardOnlineRedirect(
            redirectCancel = data.redirectCancel,
            redirectError = data.redirectError,
            redirectReturn = data.redirectReturn,
            redirectSuccess = data.redirectSuccess
        )
    }
}
