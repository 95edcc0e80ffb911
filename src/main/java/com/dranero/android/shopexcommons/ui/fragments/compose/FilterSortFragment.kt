package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.compose.runtime.Composable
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
                onApply = { onApply() },
                onClose = { onClose() }
            )
        }
        composable(FilterSortNavigation.FILTER_OPTIONS_LIST.route) {
            filterOptionList(
                navController = navController,
                viewModel = viewModel,
                onClose = { onClose() },
                onApply = { onApply() }
            )
        }

        // Sort receives no navController, so it can only apply or close and never navigate to
        // another destination.
        composable(FilterSortNavigation.SORT_OPTIONS.route) {
            SortOptions(
                viewModel = viewModel,
                title = stringResource(id = R.string.sortOptionsTitle),
                onApply = { onApply() },
                onClose = { onClose() }
            )
        }
    }
}
