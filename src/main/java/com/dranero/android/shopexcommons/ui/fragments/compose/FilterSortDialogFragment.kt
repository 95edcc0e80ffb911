package com.dranero.android.shopexcommons.ui.fragments.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel

/**
 * The filter and sort pages as a dialog over the list: the same pages as [FilterSortFragment], opened
 * on the page its "Route" argument names, sharing the activity's [FilterViewModel]; apply and close
 * dismiss it.
 */
class FilterSortDialogFragment : DialogFragment() {

    val viewModel: FilterViewModel by lazy(FilterSortDialogViewModelLazy(this, null, null, FilterSortDialogStoreOwner(this), null))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also {
            FilterSortDialogComposeContent(it, this, arguments?.getString("Route") ?: FilterSortNavigation.FILTER_OPTIONS.route)
        }
}
