/*
 * Renders the add-to-list Compose content for a HEXARioPDPAddButtonFragment through PARAddToList.
 * It passes horizontal padding taken from a design-system dimension, props built from the item id
 * in the fragment's parListArgs, and the fragment's own view model.
 */
package com.dranero.android.rio.presentation.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.rio.presentation.component.compose.addtoparlist.PARAddToList
import unnamed.PARAddToListProps

internal class HEXARioPDPAddButtonFragmentContent(private val fragment: HEXARioPDPAddButtonFragment) {
    @Composable
    operator fun invoke() {
        // The fragment's parListArgs and viewModel are read during composition, so both must be
        // ready before this content is composed.
        PARAddToList(
            modifier = Modifier.padding(
                horizontal = dimensionResource(com.dranero.android.beesdsm.R.dimen.bz_space_4)
            ),
            props = PARAddToListProps(
                fragment.parListArgs.itemId
            ),
            viewModel = (fragment.viewModel)
        )
    }
}
