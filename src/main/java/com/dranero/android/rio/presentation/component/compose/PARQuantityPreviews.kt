/*
 * Shows PARQuantity in the Android Studio preview with a quantity of 10 and a no-op icon action.
 */
package com.dranero.android.rio.presentation.component.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R

@Composable
@Preview
internal fun PARQuantityPreview() {
    // Padding is applied only horizontally, using a design-system dimension.
    PARQuantity(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.size_raw_8_px),
            vertical = 0.dp,
        ),
        quantityLabel = 10,
        infoIconAction = { },
    )
}
