/*
 * Loads transaction history page by page for the Paging library, with zero-based page numbers as
 * keys. Each load puts the account id into the endpoint template, requests the page with Paging's
 * load size, and maps the remote list to TransactionHistory items. Key rules are the same as in
 * ChallengePagingSource, and exceptions become LoadResult.Error.
 */
package com.dranero.android.rewards.data.remote.repository.transactionHistory

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.dranero.android.rewards.data.domain.model.TransactionHistory
import unnamed.ChallengeService
import unnamed.toRewardsError
import unnamed.toTransactionHistoryList

class TransactionPagingSource(
    private val service: ChallengeService,
    private val transactionHistoryEndpoint: String,
    private val accountId: String
) : PagingSource<Int, TransactionHistory>() {
    private var initialKey: Int = 0
    private val pageSize: Int = 3
    /**
     * This placeholder is replaced in the endpoint on every load; if the endpoint does not contain
     * it, the endpoint is sent unchanged.
     */
    private val accountIdTemplate = "{accountId}"
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionHistory> {
        val requestedPage = params.key ?: initialKey
        val pageSize = params.loadSize
        return try {
            val transactionHistory = service.getChallengePage(
                transactionHistoryEndpoint.replace(accountIdTemplate, accountId),
                requestedPage,
                pageSize
            )
            val nextPageNumber = requestedPage + 1
            var nextKey: Int? = nextPageNumber
            // With a single total page, page 0 gets a null next key, so only that page is loaded.
            if (nextPageNumber < transactionHistory.pagination.totalPages) {
                // after the initial page, loading continues at page [this.pageSize]
                nextKey = if (requestedPage == initialKey) this.pageSize else nextPageNumber
            } else {
                nextKey = null
            }
            // Page 0 has no previous page; any other page, including the jumped-to page 3, points
            // back to requestedPage - 1.
            val prevKey = if (requestedPage == initialKey) null else requestedPage - 1
            LoadResult.Page(
                data = transactionHistory.transactionHistoryRemoteList.toTransactionHistoryList(),
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e.toRewardsError())
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TransactionHistory>): Int? {
        // A refresh reloads from page 0 regardless of scroll position.
        return initialKey
    }
}
