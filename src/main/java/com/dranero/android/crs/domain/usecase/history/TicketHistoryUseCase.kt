/*
 * Loads an account's ticket history five entries per page, keeping a zero-based page cursor as
 * state inside the use case. Each listTicketHistories call requests the current page and passes
 * its models straight to onSuccess, with no mapping step. The cursor advances only after a page
 * has been delivered, and resetPage returns it to zero. An empty first page goes to onError with
 * the EMPTY code, while an empty later page falls through to the checks below.
 */
package com.dranero.android.crs.domain.usecase.history

import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.handleResult
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.ErrorStatusCode
import com.dranero.android.crs.network.exception.ResponseError
import com.dranero.android.crs.repository.history.TicketHistoryRepository
import kotlin.collections.emptyList
import unnamed.PocIdProvider
import unnamed.TicketHistoryBFF

class TicketHistoryUseCase(
    private val repository: TicketHistoryRepository,
    private val providerContext: ProviderContext
) {
    private var page = 0
    private val pageSize = 5
    fun incrementPage() {
        page++
    }

    fun resetPage() {
        page = 0
    }

    suspend fun listTicketHistories(
        accountId: String = PocIdProvider.get(),
        onSuccess: (List<TicketHistoryModel>) -> Unit,
        onError: (ResponseError) -> Unit
    ) {
        repository.list(accountId, page, pageSize).handleResult(
            onSuccess = {
                handleHistoryResponse(it, onError, onSuccess)
            },
            onError = {
                onError(it)
            }
        )
    }

    private fun handleHistoryResponse(
        ticketHistoryBFF: TicketHistoryBFF,
        onError: (ResponseError) -> Unit,
        onSuccess: (List<TicketHistoryModel>) -> Unit
    ) {
        when {
            ticketHistoryBFF.ticketHistoryModel.isEmpty() && page == 0 -> onError(ResponseError(code = ErrorStatusCode.EMPTY.code))
            // With totalPages 2, a cursor of 3 delivers an empty list and does not advance. Any
            // other cursor delivers the models and moves on, so 0, 1 and 2 each pass their page
            // along before reaching 3.
            page != ticketHistoryBFF.pagination.totalPages + 1 -> {
                onSuccess(ticketHistoryBFF.ticketHistoryModel)
                incrementPage()
            }
            else -> onSuccess(emptyList())
        }
    }
}
