/*
 * Shows a paging list's load state in a header or footer row through RetryViewHolder. That
 * holder's retry control calls the retry function passed in here.
 */
package unnamed

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class LoadStateRetryAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<RetryViewHolder>() {

    override fun onBindViewHolder(holder: RetryViewHolder, loadState: LoadState) {
        holder.bindLoadState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RetryViewHolder {
        // Every footer view holder shares the same retry callback.
        return RetryViewHolder.create(parent, retry)
    }
}
