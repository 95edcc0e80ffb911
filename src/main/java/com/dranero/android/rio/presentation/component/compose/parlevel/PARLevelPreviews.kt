/*
 * Renders PARLevel in the IDE preview at full width with design-system padding and default
 * ParLevelProps.
 */
package com.dranero.android.rio.presentation.component.compose.parlevel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import unnamed.ParLevelProps

@Preview(name = "Par Level - default")
@Composable
fun PARLevelPreview() {
    // The empty trailing lambda is toggleAction, so clicks in an interactive preview reach no
    // caller and the props never change.
    PARLevel(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_raw_16_px),
                vertical = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_raw_8_px),
            ),
        ParLevelProps(),
    ) {
    }
}
