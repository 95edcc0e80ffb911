/*
 * Renders the PAR list Compose screen for a HEXARioParListFragment. PARListScreen receives the
 * fragment's view model and three actions. Each action is a small adapter that forwards to the
 * fragment's openEditList, openEditListFirstAccess or setToolbarProperties.
 */
package com.dranero.android.rio.presentation.fragment

import androidx.compose.runtime.Composable
import com.dranero.android.rio.presentation.component.compose.parlist.PARListScreen
import unnamed.ParListActions

internal class HEXARioParListFragmentContent(private val fragment: HEXARioParListFragment) {

    @Composable
    operator fun invoke() {
        PARListScreen(
            actions = ParListActions(
                openEditList = HEXARioParListFragmentOpenEditList(fragment),
                openEditListFirstAccess = HEXARioParListFragmentOpenEditListFirstAccess(fragment),
                setToolbarProperties = HEXARioParListFragmentSetToolbarProperties(fragment)
            ),
            viewModel = (fragment.viewModel)
        )
    }
}
