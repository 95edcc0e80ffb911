/*
 * Renders QuickOrderButtons in the Compose preview with both flags false, so the add-all and
 * show-all buttons appear side by side with no-op click handlers.
 */
package com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R

@Composable
@Preview
fun QuickOrderButtonsPreview(){
    // The padding uses the design system's R class, not the app's.
    QuickOrderButtons(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.size_raw_16_px)),
        props = QuickOrderButtonsProps(
            addAllButtonText = "Add all",
            showAllButtonText = "Show all",
            isDTaaS = false,
            isRegulars = false
        ),
        actions = QuickOrderButtonsActions(
            addAllAction = {},
            showAllAction = {}
        )
    )
}
