/*
 * Emits the quick-order account id, taken from the multi-contract source when that feature is
 * enabled and from the current account otherwise. Null users are skipped, and any other failure is
 * logged and ends the flow with an empty id.
 */
package com.dranero.android.beeshome.usecases

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AnalyticsLogger
import unnamed.GetAccountIdForQuickOrderUseCase
import unnamed.MultiContractUseCase

class GetAccountIdForQuickOderUseCaseImpl(
    private val userRepository: UserRepository,
    private val sdkLog: AnalyticsLogger,
    private val multiContractUseCase: MultiContractUseCase
) :
    GetAccountIdForQuickOrderUseCase {

    override fun invoke(): Flow<String> = flow {
        try {
            // The flag is read once when collection starts, so a change applies only to the next
            // collector.
            if (multiContractUseCase.isMultiContractEnabled()) {
                multiContractUseCase().collect { user ->
                    user?.let {
                        emit(user.accountId)
                    }
                }
            } else {
                userRepository.getCurrentAccount().collect { user ->
                    user?.let {
                        emit(user.accountId)
                    }
                }
            }
        } catch (e: Exception) {
            // A collector that stops early (first()) aborts the flow: that is no error to report.
            if (e is CancellationException) throw e
            sdkLog.logError(this::class.java.name, e.message, e)
            // Earlier ids may already have been emitted, so this empty string is what tells the
            // collector the stream failed.
            emit("")
        }
    }
}
