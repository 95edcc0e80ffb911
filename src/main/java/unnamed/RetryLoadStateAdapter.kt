package unnamed

import android.view.ViewGroup
import androidx.paging.LoadState as PagingLoadState
import androidx.paging.LoadStateAdapter

internal class RetryLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<RetryViewHolder>() {

    override fun onBindViewHolder(holder: RetryViewHolder, loadState: PagingLoadState) {
        holder.bindLoadState(loadState)
    }

    /**
     * Every holder gets the same retry callback; loadState is unused here and only applied in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: PagingLoadState): RetryViewHolder {
        return RetryViewHolder.create(parent, retry)
    }
}
