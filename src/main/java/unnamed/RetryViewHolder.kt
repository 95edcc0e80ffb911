/*
 * A RecyclerView holder for a paging load-state row with a retry button and an error message. The
 * retry callback is wired once, at construction. Each bindLoadState call only switches the
 * visibility of both views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.browsecommons.databinding.RetryBinding
import com.dranero.android.browsecommons.R

class RetryViewHolder(val binding: RetryBinding, retry: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tryAgainBtn.setOnClickListener { retry() }
    }

    /**
     * Both views are shown only for LoadState.Error. Loading and NotLoading hide them.
     */
    fun bindLoadState(loadState: LoadState) {
        val isVisible = loadState is LoadState.Error

        with(binding) {
            tryAgainBtn.isGone = !isVisible
            errorMsg.isGone = !isVisible
        }
    }

    companion object {
        /**
         * Inflates retry_view without attaching it to the parent, because RecyclerView attaches
         * holder views itself.
         */
        fun create(parent: ViewGroup, retry: () -> Unit) = RetryViewHolder(
            RetryBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.retry_view, parent, false)
            ),
            retry
        )
    }
}
