package com.dranero.account.orchestrator.core.usecase

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first

/** The name the hub greets the signed-in user by: theirs, else their current account's. */
class GetDisplayNameUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(): String {
        val user = userRepository.getCurrentUser().first()
        return user?.name ?: user?.firstName ?: user?.currentAccount?.name.orEmpty()
    }
}
