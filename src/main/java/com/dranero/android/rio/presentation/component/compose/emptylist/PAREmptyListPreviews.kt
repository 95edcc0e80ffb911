/*
 * Previews the empty-list placeholder stretched to full width, so its centered content shows as it
 * would in a wide list area.
 */
package com.dranero.android.rio.presentation.component.compose.emptylist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun PAREmptyListPreview() {
    PAREmptyList(
        modifier = Modifier.fillMaxWidth()
    )
}
