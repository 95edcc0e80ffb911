/*
 * Previews the header in the design tools. It uses horizontal padding from the design-system
 * library's R rather than the app's, with a state built as ParAlertState(true, 10).
 */
package com.dranero.android.rio.presentation.component.compose.parlist

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R

import unnamed.ParAlertState

@Preview
@Composable
fun PARListHeaderPreview() {
    PARListHeader(
        Modifier.padding(horizontal = dimensionResource(R.dimen.size_raw_16_px)),
        ParAlertState(true, 10)
    )
}
