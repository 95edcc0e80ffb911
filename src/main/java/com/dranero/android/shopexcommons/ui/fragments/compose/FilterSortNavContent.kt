/*
 * Shows the filter/sort navigation inside a dialog fragment, with the fragment's view model, and
 * both apply and close dismissing it.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
internal fun FilterSortNavContent(fragment: FilterSortDialogFragment, initialRoute: String) {
    // rememberNavController keeps one controller across recompositions of this composable.
    val navController = rememberNavController()
    // Both the close and the back action dismiss the dialog
    FilterSortNavHost(
        navController,
        fragment.viewModel,
        initialRoute,
        DismissOnApply(fragment)::invoke,
        DismissOnClose(fragment)::invoke,
    )
}
