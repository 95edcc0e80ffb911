/*
 * Loads one page of an account's ticket history, passing page and pageSize through unchanged and
 * wrapping the API call in safeApiCall to return an ApiResult.
 */
package com.dranero.android.crs.repository.history

import com.dranero.android.crs.common.extensions.ApiResult
import com.dranero.android.crs.common.extensions.safeApiCall
import unnamed.TicketHistoryApi
import unnamed.TicketHistoryBFF

class TicketHistoryRepository(private val ticketHistoryApi: TicketHistoryApi) {

    suspend fun list(
        accountId: String,
        page: Int,
        pageSize: Int
    ): ApiResult<TicketHistoryBFF> =
        safeApiCall { ticketHistoryApi.getTicketHistory(accountId, page, pageSize) }
}
