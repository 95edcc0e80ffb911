package unnamed

import android.view.ViewGroup

class RetryLoadStateAdapter2(private val retry: () -> Unit) :
    LoadStateAdapter<LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        // Every footer view holder shares the same retry callback.
        return LoadStateViewHolder(parent, retry)
    }
}
