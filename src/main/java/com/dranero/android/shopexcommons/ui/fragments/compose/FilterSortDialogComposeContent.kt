/*
 * Installs the dialog composable into a ComposeView, disposing the composition when the view
 * tree's lifecycle owner is destroyed.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

internal fun FilterSortDialogComposeContent(
    view: ComposeView,
    fragment: FilterSortDialogFragment,
    initialRoute: String,
) {
    // Set before setContent so the first composition already follows this disposal rule.
    view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    view.setContent {
        FilterSortDialogContent(fragment, initialRoute)
    }
}
