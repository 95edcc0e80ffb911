package com.dranero.android.orderhistory.datasource

import com.dranero.android.orderhistory.models.CancellationReason

/**
 * The order service's cancellation reasons and requests.
 */
interface OrderCancellationRepository {
    suspend fun getCancellationReasons(accountId: String): List<CancellationReason>

    suspend fun submitCancellation(orderNumber: String, accountId: String, reason: String): Result<Unit>
}
