/*
 * Previews PARAddToList with a sample item id and no view model, so it shows the not-added state.
 */
package com.dranero.android.rio.presentation.component.compose.addtoparlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import unnamed.PARAddToListProps

@Composable
@Preview
fun PARAddToListPreview() {
    PARAddToList(props = PARAddToListProps("itemId"))
}
