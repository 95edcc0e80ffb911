/*
 * Declares the cancellation calls that the order screens make: an account's reasons, either as
 * domain models or as the service's raw responses, and the submission of one order's cancellation.
 */
package com.dranero.android.orderhistory.datasource

import com.dranero.android.orderhistory.models.CancellationReason
import com.dranero.android.orderhistory.models.api.ReasonResponse

/**
 * The order service's cancellation reasons and requests.
 */
interface OrderCancellationRepository {
    suspend fun getCancellationReasons(accountId: String): List<CancellationReason>

    suspend fun getCancellationReasonResponses(accountId: String): List<ReasonResponse>

    suspend fun submitCancellation(orderNumber: String, accountId: String, reason: String): Result<Unit>
}
