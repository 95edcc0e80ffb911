/*
 * Shows a paged list of reward transactions and switches between a loading spinner, the list, an
 * empty state and an error view. The view model's transactions LiveData pushes paging data into
 * the adapter, and a load-state listener on that adapter picks which view is visible from the
 * refresh state. Errors arrive both from the paging refresh and from the view model's separate
 * error LiveData, and both go through showError. setUpAdapter registers the listener before the
 * adapter is attached to the RecyclerView.
 */
package com.dranero.android.rewards.ui.transaction_history

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import com.dranero.android.rewards.R
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.databinding.RewardsTransactionHistoryFragmentBinding
import com.dranero.android.rewards.ui.base.BaseFragment
import com.dranero.android.rewards.view_models.TransactionHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ListDividerDecoration
import unnamed.TransactionAdapter
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

class TransactionHistoryFragment : BaseFragment<RewardsTransactionHistoryFragmentBinding>(RewardsTransactionHistoryFragmentBinding::inflate) {

    private val viewModel by viewModel<TransactionHistoryViewModel>()

    override val showSubtitle = false
    override val titleId = R.string.rewards_transaction_history_screen_title

    private val transactionHistoryAdapter = TransactionAdapter()

    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    private fun addLoadStateListenerOnAdapter() {
        // Drops any earlier listener first, so running setup again leaves only one listener
        // reacting to each load-state change.
        loadStateListener?.let { transactionHistoryAdapter.removeLoadStateListener(it) }
        // Only the refresh state is examined, so append and prepend failures never reach the error
        // view; the cast requires the paging source to fail with a RewardsError.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            when (loadState.refresh) {
                is LoadState.Error -> showError(((loadState.refresh as LoadState.Error).error as RewardsError).type)
                is LoadState.Loading -> {
                    // Hides the empty state during a refresh so an earlier empty result is not
                    // shown under the spinner.
                    binding.transactionHistoryEmptyView.root.hide()
                    showLoading(true)
                }
                is LoadState.NotLoading -> {
                    showLoading(false)
                    // The list-or-empty decision is made only once loading has finished.
                    showEmptyList(loadState)
                }
            }
        }
        loadStateListener = listener
        transactionHistoryAdapter.addLoadStateListener(listener)
    }

    private fun setUpAdapter() {
        // With no context, as when the fragment is detached, nothing is configured and the adapter
        // is not attached.
        context?.let { context ->
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.transactionHistoryRecyclerView.layoutManager = linearLayoutManager
            binding.transactionHistoryRecyclerView.addItemDecoration(ListDividerDecoration(context, ContextCompat.getColor(context, R.color.rewards_transaction_history_background)))
            addLoadStateListenerOnAdapter()
            binding.transactionHistoryRecyclerView.adapter = transactionHistoryAdapter
        }
    }

    private fun showEmptyList(loadState: CombinedLoadStates) {
        // Empty state needs both conditions: for example, a first page that returns no items and
        // signals the end of pagination gives itemCount 0 and shows it, while a finished refresh
        // with more pages still pending falls to the else branch.
        if (loadState.append.endOfPaginationReached && transactionHistoryAdapter.itemCount < 1) {
            // The flag only swaps the texts; without it the layout's own empty-state texts stay.
            if (featureFlag.showImprovedEmptyExpiredPoints()) {
                binding.transactionHistoryEmptyView.title.text = getString(R.string.rewards_transaction_history_empty_state_message_momentum)
                binding.transactionHistoryEmptyView.description.text = getString(R.string.rewards_transaction_history_empty_state_description_momentum)
            }
            binding.transactionHistoryEmptyView.root.show()
            binding.transactionHistoryRecyclerView.hide()
        } else {
            // This is the only place that shows the list again after the empty state or an error
            // has hidden it.
            binding.transactionHistoryRecyclerView.visibility = if (transactionHistoryAdapter.itemCount > 0) View.VISIBLE else View.GONE
        }
    }

    private fun showError(rewardsError: RewardsErrorType) {
        binding.transactionHistoryRecyclerView.hide()
        binding.transactionHistoryEmptyView.root.hide()
        showLoading(false)
        showErrorView(rewardsError)
    }

    private fun showLoading(showProgress: Boolean) {
        binding.spinner.apply {
            // Replacing the content with an empty composition when showProgress is false is what
            // removes the spinner.
            setContent {
                if (showProgress) {
                    LoadingSpinner(
                        Parameters(Size.LARGE, Buzz.BUZZ, Color.MONO)
                    )
                }
            }
        }
    }

    override fun setupView() {
        setUpAdapter()
    }

    override fun loadData() {
        viewModel.loadTransactions()
    }

    override fun addObservers(owner: LifecycleOwner) {
        viewModel.transactions.observe(owner, Observer {
            // The paging data is collected in a scope tied to the owner's lifecycle.
            transactionHistoryAdapter.submitData(owner.lifecycle, it)
        })
        // Errors reported by the view model outside paging reach the same error display as refresh
        // failures.
        viewModel.error.observe(owner, Observer {
            showError(it)
        })
    }
}
