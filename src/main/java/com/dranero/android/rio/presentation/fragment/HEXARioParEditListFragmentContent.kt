/*
 * Renders the edit-list Compose screen for a HEXARioParEditListFragment. It hands
 * PAREditListScreen the fragment's view model and an onBack action that reaches the fragment's
 * navigateToParList through HEXARioParEditListFragmentNavigateToParList.
 */
package com.dranero.android.rio.presentation.fragment

import androidx.compose.runtime.Composable
import com.dranero.android.rio.presentation.component.compose.pareditlist.PAREditListScreen
import unnamed.ParEditListActions

internal class HEXARioParEditListFragmentContent(private val fragment: HEXARioParEditListFragment) {

    @Composable
    operator fun invoke() {
        PAREditListScreen(
            actions = ParEditListActions(
                onBack = HEXARioParEditListFragmentNavigateToParList(fragment),
            ),
            viewModel = (fragment.viewModel),
        )
    }
}
