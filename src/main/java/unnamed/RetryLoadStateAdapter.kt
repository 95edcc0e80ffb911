package unnamed

import android.view.ViewGroup
import androidx.paging.LoadState as PagingLoadState
import unnamed.bl6 as PagingLoadStateAdapter

internal class RetryLoadStateAdapter(private val retry: () -> Unit) :
    PagingLoadStateAdapter<RetryViewHolder>() {

    override fun bindLoadState(holder: RetryViewHolder, loadState: PagingLoadState) {
        holder.bindLoadState(loadState)
    }

    /**
     * Every holder gets the same retry callback; loadState is unused here and only applied in
     * bindLoadState.
     */
    override fun createLoadStateViewHolder(parent: ViewGroup, loadState: PagingLoadState): RetryViewHolder {
        return RetryViewHolder.create(parent, retry)
    }
}
