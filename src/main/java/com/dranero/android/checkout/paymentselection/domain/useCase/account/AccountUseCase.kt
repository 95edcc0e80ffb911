package com.dranero.android.checkout.paymentselection.domain.useCase.account

import com.dranero.android.checkout.paymentselection.domain.model.account.AccountModel

/**
 * The account the payment selection pays for.
 */
interface AccountUseCase {
    suspend fun getAccountInfo(): AccountModel
}
