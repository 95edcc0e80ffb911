/*
 * Builds challenge paging sources as a zero-argument factory function that Paging can call. Each
 * call makes a new ChallengePagingSource from the same stored params.
 */
package com.dranero.android.rewards.data.remote.repository

import androidx.paging.PagingSource
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.remote.repository.challenge.ChallengePagingSource
import unnamed.ChallengePagingSourceParams

class ChallengePagingSourceFactory(
    private val params: ChallengePagingSourceParams
): () -> PagingSource<Int, Challenge> {

    /**
     * A fresh instance per call is needed because a paging source cannot be reused once it has
     * been invalidated.
     */
    override fun invoke(): PagingSource<Int, Challenge> = ChallengePagingSource(params)
}
