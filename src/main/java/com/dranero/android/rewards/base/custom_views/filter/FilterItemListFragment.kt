package com.dranero.android.rewards.base.custom_views.filter

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranero.android.rewards.data.domain.model.FilterItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.NavDestinationIds
import org.koin.androidx.viewmodel.ViewModelOwner

class FilterItemListFragment: Fragment() {

    // Shared with the screens of the filter navigation graph
    private val viewModel: FilterListViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(findNavController().getBackStackEntry(NavDestinationIds.filterNavGraph)) }
    )

    private val filterOptionsAdapter by lazy {
        // Each check change goes straight to the shared state.
        FilterOptionsAdapter { selectedOption: FilterItem, isChecked: Boolean ->
            viewModel.updateItemChecked(selectedOption, isChecked)
        }
    }
}
