package com.dranero.android.rio.presentation.fragment

import androidx.compose.runtime.Composable
import com.dranero.android.rio.presentation.component.compose.parlist.PARListScreen
import unnamed.ParListProps

internal class HEXARioParListFragmentContent(private val fragment: HEXARioParListFragment) {

    @Composable
    operator fun invoke() {
        PARListScreen(
            props = ParListProps(
                openEditList = HEXARioParListFragmentOpenEditList(fragment),
                openEditListFirstAccess = HEXARioParListFragmentOpenEditListFirstAccess(fragment),
                setToolbarProperties = HEXARioParListFragmentSetToolbarProperties(fragment)
            ),
            viewModel = (fragment.viewModel)
        )
    }
}
