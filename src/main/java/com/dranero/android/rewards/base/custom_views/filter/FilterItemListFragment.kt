/*
 * Shows the options of one filter in a plain RecyclerView and forwards each check change to the
 * view model shared across the filter navigation graph. The options and the top bar title come
 * from the view model's navigation state at the moment the view is created.
 */
package com.dranero.android.rewards.base.custom_views.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import com.dranero.android.rewards.data.domain.model.FilterItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.dranero.android.rewards.R
import org.koin.androidx.viewmodel.ViewModelOwner

class FilterItemListFragment: Fragment() {

    // Shared with the screens of the filter navigation graph
    private val viewModel: FilterListViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(findNavController().getBackStackEntry(R.id.filterNavGraph)) }
    )

    private val filterOptionsAdapter by lazy {
        // Each toggle goes straight to the view model. Being lazy, the adapter is built once per
        // fragment instance and reused if the view is recreated.
        FilterOptionsAdapter { selectedOption: FilterItem, isChecked: Boolean ->
            viewModel.updateItemChecked(selectedOption, isChecked)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = filterOptionsAdapter
        }

    /** The options of the filter the list opened, under its title; back returns to the list. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel.navigation.value as? FilterListState.ShowOptions)?.let {
            // The state is read once, not observed, so later navigation changes don't refresh this
            // list. Any state other than ShowOptions leaves the list empty and the top bar
            // untouched.
            filterOptionsAdapter.submitOptions(it.filterOptions)
            viewModel.setTopBar(it.filterTitle, FilterTopBarLeftButtonStateEnum.BACK, true)
        }
    }
}
