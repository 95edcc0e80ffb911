/*
 * Shows the filter/sort navigation inside a fragment, with apply and close both navigating up.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.rememberNavController

@Composable
internal fun FilterSortFragmentContent(fragment: FilterSortFragment, initialRoute: String, view: ComposeView) {
    val navController = rememberNavController()
    // Those callbacks use the NavController that findNavController locates from the view, not the
    // navController remembered here.
    FilterSortNavHost(
        navController,
        fragment.viewModel,
        initialRoute,
        NavigateUpOnApply(view),
        NavigateUpOnClose(view),
    )
}
