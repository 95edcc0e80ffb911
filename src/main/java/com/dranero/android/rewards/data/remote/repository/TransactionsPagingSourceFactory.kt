/*
 * Builds transaction-history paging sources for one account as a zero-argument factory function.
 * Each call creates a new TransactionPagingSource with the repository's service and endpoint.
 */
package com.dranero.android.rewards.data.remote.repository

import androidx.paging.PagingSource
import com.dranero.android.rewards.data.domain.model.TransactionHistory
import com.dranero.android.rewards.data.remote.repository.transactionHistory.TransactionPagingSource

class TransactionsPagingSourceFactory(
    private val repository: RewardsRepositoryImpl,
    private val accountId: String
): () -> PagingSource<Int, TransactionHistory> {

    /**
     * Service and endpoint are fetched on every call, so each new source uses whatever the
     * repository returns at that moment.
     */
    override fun invoke(): PagingSource<Int, TransactionHistory> {
        return TransactionPagingSource(
            service = repository.getRewardsApiService(),
            transactionHistoryEndpoint = repository.invokeEndpoints().transactionsHistoryLoyalty,
            accountId = accountId
        )
    }
}
