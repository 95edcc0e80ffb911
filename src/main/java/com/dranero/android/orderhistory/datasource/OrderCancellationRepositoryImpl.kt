/*
 * Fetches cancellation reasons and posts cancellations through the network service, running each
 * call on the injected dispatcher. The country and endpoint paths are read from the configuration
 * on every call. getCancellationReasons builds on getCancellationReasonResponses, so both go
 * through the same request.
 */
package com.dranero.android.orderhistory.datasource

import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.models.CancellationReason
import com.dranero.android.orderhistory.models.ReasonType
import com.dranero.android.orderhistory.models.api.CancellationRequest
import com.dranero.android.orderhistory.models.api.ReasonResponse
import com.dranero.android.orderhistory.network.CancellationService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * [OrderCancellationRepository] over [CancellationService], on the endpoints of the order remote
 * configuration: a reason of an unknown type is a listed one; a request the service refuses is a
 * failure.
 */
class OrderCancellationRepositoryImpl(
    private val cancellationService: CancellationService,
    private val orderHistoryConfiguration: OrderHistoryConfiguration,
    private val coroutineDispatcher: CoroutineDispatcher
) : OrderCancellationRepository {

    /**
     * A response without a reasons list yields an empty list; network or parsing exceptions are
     * not caught here and reach the caller.
     */
    override suspend fun getCancellationReasonResponses(accountId: String): List<ReasonResponse> = withContext(coroutineDispatcher) {
        cancellationService.getCancellationReasons(
            country = orderHistoryConfiguration.locale.country,
            endpointCancellationReasons = orderHistoryConfiguration.getEndpoints().endpointCancellationReasons,
            accountId = accountId
        ).reasons.orEmpty()
    }

    override suspend fun getCancellationReasons(accountId: String): List<CancellationReason> =
        getCancellationReasonResponses(accountId).map {
            // Missing text becomes an empty string and a missing minLength becomes 0. A type equal
            // to "text" in any case maps to TEXT, and any other value maps to BULLET.
            CancellationReason(
                reason = it.reason.orEmpty(),
                type = if (it.type.equals(ReasonType.TEXT.name, ignoreCase = true)) ReasonType.TEXT else ReasonType.BULLET,
                minLength = it.minLength ?: 0
            )
        }

    override suspend fun submitCancellation(orderNumber: String, accountId: String, reason: String): Result<Unit> =
        withContext(coroutineDispatcher) {
            // runCatching turns both thrown network errors and the refusal check below into
            // Result.failure instead of letting them escape.
            runCatching {
                val response = cancellationService.postCancellation(
                    country = orderHistoryConfiguration.locale.country,
                    endpointCancellationPost = orderHistoryConfiguration.getEndpoints().endpointCancellationPost,
                    request = CancellationRequest(orderNumber, accountId, reason)
                )
                // A response outside the 2xx range, for example 409, throws IllegalStateException
                // with the message "cancellation refused: 409", which becomes the returned
                // failure.
                check(response.isSuccessful) { "cancellation refused: ${response.code()}" }
            }
        }
}
