/*
 * Suspends until the user repository's account flow gives a non-null account, then returns that
 * first account and skips any nulls before it.
 */
package com.dranero.fintech.credit.domain.credit.useCase.account.impl

import com.dranero.android.beesdatasource.datasource.user.model.UnifiedAccountInfo
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import unnamed.AccountUseCase

/** The current account, as soon as the user has one. */
class AccountUseCaseImpl(private val userRepository: UserRepository) : AccountUseCase {
    /**
     * This never returns null. With no account, it keeps waiting.
     */
    override suspend fun invoke(): UnifiedAccountInfo = userRepository.getUnifiedAccountInfo().filterNotNull().first()
}
