package com.dranero.android.orderhistory.usecase.account

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository

/**
 * The id of the account the customer is ordering for.
 */
class GetAccountUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): String = userRepository.getCurrentAccountId().orEmpty()
}
