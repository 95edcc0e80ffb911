/*
 * Builds an AccountModel for the current user from one snapshot of the repository's current-user
 * flow and the stored current account id, turning absent values into empty strings.
 */
package com.dranero.android.checkout.paymentselection.domain.useCase.account.impl

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.checkout.paymentselection.domain.model.account.AccountModel
import com.dranero.android.checkout.paymentselection.domain.useCase.account.AccountUseCase
import kotlinx.coroutines.flow.first

class AccountUseCaseImpl(private val userRepository: UserRepository) : AccountUseCase {

    override suspend fun getAccountInfo(): AccountModel {
        // first() suspends until the flow emits once and then stops collecting, so later user
        // changes are not seen here.
        val beesUser = userRepository.getCurrentUser().first()
        val store = beesUser?.currentMultiContractAccount?.storeInfo?.currentStore
        val accountId = userRepository.getCurrentAccountId().orEmpty()
        val vendorId = store?.vendorId.orEmpty()
        val userId = beesUser?.userID.orEmpty()
        // personId is set only when both parts are non-empty: account "A1" and user "U9" give
        // "A1_U9", and an empty side gives "".
        val personId = if(accountId.isNotEmpty() && userId.isNotEmpty()) "${accountId}_${userId}" else ""
        return AccountModel(
            accountId = accountId,
            vendorId = vendorId,
            userId = userId,
            personId = personId
        )
    }
}
