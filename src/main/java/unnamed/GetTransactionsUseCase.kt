/*
 * Hands the repository the caller's scope together with a fixed paging setup, and returns the
 * points history as a flow of pages.
 */
package unnamed

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.TransactionHistory
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The account's points history, paged and cached in the given scope.
 */
class GetTransactionsUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<CoroutineScope, Flow<PagingData<TransactionHistory>>>(contextProvider) {

    /**
     * The scope arrives as the use case's input. Pages hold PAGE_SIZE items and placeholders are
     * off, so the list contains only loaded rows.
     */
    override suspend fun run(params: CoroutineScope) =
        repository.getTransactions(params, PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false))

    private companion object {
        // Number of history entries the repository is asked for per page.
        const val PAGE_SIZE = 10
    }
}
