/*
 * Shows the filter sheet's first page as a RecyclerView of the filters. A tap on a row goes
 * through NavigateToFilterItemList to navigateToFilterItemListFragment. The view model comes from
 * a provider given the store of R.id.filterNavGraph, so the screens of that graph get the same
 * instance. Each resume resets the view model to the full filter list and rebuilds the top bar.
 */
package com.dranero.android.rewards.base.custom_views.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R
import com.dranero.android.rewards.data.domain.model.Filter

/** The filter sheet's first page: the filters, each with the count of its checked items. */
class FilterListFragment : Fragment() {

    // Shared with the screens of the filter navigation graph
    private val viewModel: FilterListViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FilterListSharedViewModelProvider(this, null, null, FilterListNavigationStoreProvider(R.id.filterNavGraph, this), null)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter is handed viewModel.workingFilters once, when the view is created; this
            // is also the first read of the lazy viewModel.
            adapter = FilterListAdapter(NavigateToFilterItemList(this@FilterListFragment), viewModel.workingFilters)
        }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the page, such as after popping back from a filter's items,
        // so the view model goes back to showing all filters each time.
        viewModel.showAllFilters()
        viewModel.setTopBar(getString(R.string.rewards_filter), viewModel.computeLeftButtonState(), false)
    }

    fun navigateToFilterItemListFragment(filter: Filter) {
        // The view model is told which filter was opened before navigating, so the state is
        // already set when the next destination starts.
        viewModel.navigateToFilter(filter)
        findNavController().navigate(R.id.filterItemListFragment)
    }
}
