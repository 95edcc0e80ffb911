package com.dranero.android.orderhistory.usecase.cancellation

import com.dranero.android.orderhistory.datasource.OrderCancellationRepository
import com.dranero.android.orderhistory.usecase.account.GetAccountUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Asks the order service to cancel an order of the current account for the reason given.
 */
class SubmitCancellationReasonUseCase(
    private val orderCancellationRepository: OrderCancellationRepository,
    private val getAccountUseCase: GetAccountUseCase,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(reason: String, orderNumber: String): Result<Unit> = withContext(coroutineDispatcher) {
        orderCancellationRepository.submitCancellation(orderNumber, getAccountUseCase(), reason)
    }
}
