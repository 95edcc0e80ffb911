package com.dranero.android.shopexcommons.ui.fragments.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import com.dranero.android.shopexcommons.R


/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FilterSortNavHost(
    navController: NavHostController,
    viewModel: FilterViewModel,
    startDestination: String,
    onApply: () -> Unit,
    onClose: () -> Unit
) {
    // Every destination shares this viewModel, so filter and sort state persists while moving
    // between screens. startDestination must match one of the routes registered below.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("Filter Sort")
    ) {
        composable(FilterSortNavigation.FILTER_OPTIONS.route) {
            FilterOptions(
                navController = navController,
                viewModel = viewModel,
                onClickApply = { onApply() },
                onClickClose = { onClose() }
            )
        }
        composable(FilterSortNavigation.FILTER_OPTIONS_LIST.route) {
            FilterOptionList(
                navController = navController,
                viewModel = viewModel,
                onClickClose = { onClose() },
                onClickApply = { onApply() }
            )
        }

        // Sort receives no navController, so it can only apply or close and never navigate to
        // another destination.
        composable(FilterSortNavigation.SORT_OPTIONS.route) {
            SortOptions(
                viewModel = viewModel,
                defaultSortText = stringResource(id = R.string.sortOptionsTitle),
                onClickApply = { onApply() },
                onClickClose = { onClose() }
            )
        }
    }
}

/**
 * The filter and sort pages of a product list (the main graph's `filterSortFragment`, which
 * `BaseAppActions.openHexaFilter`/`openHexaSort` and the list's filter and sort bar open): it opens
 * on the page its "Route" argument names (the filter list by default) and shares the activity's
 * [FilterViewModel] with the list, which hears the filters or sort applied; apply and close go back.
 */
class FilterSortFragment : Fragment() {

    val viewModel: FilterViewModel by lazy(FilterSortViewModelLazy(this, null, null, FilterSortStoreOwner(this), null))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val route = arguments?.getString("Route") ?: FilterSortNavigation.FILTER_OPTIONS.route
            setContent { FilterSortFragmentContent(this@FilterSortFragment, route, this) }
        }
}
