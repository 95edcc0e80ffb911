/*
 * Loads challenges page by page for the Paging library, using zero-based page numbers as keys.
 * Each load sends the fixed request values from ChallengePagingSourceParams, plus the requested
 * page and Paging's load size, to the service. It then filters the response with
 * toValidChallenges. Neighbour keys are worked out from the response's total page count. Any
 * exception is returned as a LoadResult.Error instead of being thrown.
 */
package com.dranero.android.rewards.data.remote.repository.challenge

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.dranero.android.rewards.data.domain.model.Challenge
import unnamed.toValidChallenges
import unnamed.ChallengePagingSourceParams
import unnamed.toRewardsError

class ChallengePagingSource(
    private val pagingSourceParams: ChallengePagingSourceParams
) : PagingSource<Int, Challenge>() {
    private var initialKey: Int = 0
    private val pageSize: Int = 3
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Challenge> {
        val requestedPage = params.key ?: initialKey

        // This local shadows the field: the request uses Paging's load size, and the field only
        // serves as the key that follows the initial page.
        val pageSize = params.loadSize

        return try {
            val response = pagingSourceParams.service.getChallenges(
                url = pagingSourceParams.url,
                executionMethod = pagingSourceParams.executionMethods,
                section = pagingSourceParams.section,
                page = requestedPage,
                pageSize = pageSize,
                orderBy = pagingSourceParams.orderBy,
                groupVariants = pagingSourceParams.groupVariants,
                inventoryDate = pagingSourceParams.inventoryDate
            )
            val nextPageNumber = requestedPage + 1
            var nextKey: Int? = nextPageNumber
            // Example with 5 total pages: page 0 gives next key 3, page 3 gives 4, and page 4
            // gives null because 5 is not below 5.
            if (nextPageNumber < response.pagination.totalPages) {
                // after the initial page, loading continues at page [this.pageSize]
                nextKey = if (requestedPage == initialKey) this.pageSize else nextPageNumber
            } else {
                nextKey = null
            }
            val prevKey = if (requestedPage == initialKey) null else requestedPage - 1
            LoadResult.Page(
                data = response.challenges.toValidChallenges(pagingSourceParams.isMultiContract),
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e.toRewardsError())
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Challenge>): Int? {
        // A refresh always restarts at page 0 and ignores the anchor position held in state.
        return initialKey
    }
}
