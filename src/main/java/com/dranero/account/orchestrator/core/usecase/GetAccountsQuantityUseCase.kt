package com.dranero.account.orchestrator.core.usecase

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first

/** How many accounts (POCs) the signed-in user has. */
class GetAccountsQuantityUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(): Int = userRepository.getCurrentUser().first()?.accountIds?.size ?: 0
}
