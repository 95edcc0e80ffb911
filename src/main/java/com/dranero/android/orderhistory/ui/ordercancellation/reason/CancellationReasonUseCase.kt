package com.dranero.android.orderhistory.ui.ordercancellation.reason

import com.dranero.android.orderhistory.datasource.OrderCancellationRepository
import com.dranero.android.orderhistory.models.api.ReasonResponse
import com.dranero.android.orderhistory.usecase.account.GetAccountUseCase

/**
 * The cancellation reasons of the current account as the order service lists them (the legacy
 * reason screen's radios).
 */
class CancellationReasonUseCase(
    private val orderCancellationRepository: OrderCancellationRepository,
    private val getAccountUseCase: GetAccountUseCase
) {
    suspend operator fun invoke(): List<ReasonResponse> =
        orderCancellationRepository.getCancellationReasonResponses(getAccountUseCase())
}
