package com.dranero.android.orderhistory.usecase.cancellation

import com.dranero.android.orderhistory.datasource.OrderCancellationRepository
import com.dranero.android.orderhistory.models.CancellationReason
import com.dranero.android.orderhistory.usecase.account.GetAccountUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The reasons the current account may give for cancelling an order; none when the service does not
 * answer (the form then asks for a typed reason).
 */
class GetCancellationReasonsUseCase(
    private val orderCancellationRepository: OrderCancellationRepository,
    private val getAccountUseCase: GetAccountUseCase,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(): List<CancellationReason> = withContext(coroutineDispatcher) {
        runCatching { orderCancellationRepository.getCancellationReasons(getAccountUseCase()) }.getOrDefault(emptyList())
    }
}
