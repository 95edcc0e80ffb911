package com.dranero.android.rio.presentation.fragment

import androidx.compose.runtime.Composable
import com.dranero.android.rio.presentation.component.compose.pareditlist.PAREditListScreen
import unnamed.ParEditListProps

internal class HEXARioParEditListFragmentContent(private val fragment: HEXARioParEditListFragment) {

    @Composable
    operator fun invoke() {
        PAREditListScreen(
            props = ParEditListProps(
                navigateParList = HEXARioParEditListFragmentNavigateToParList(fragment),
            ),
            viewModel = (fragment.viewModel),
        )
    }
}
