/*
 * Renders the footer composables in the IDE preview on a background. The callbacks are empty,
 * since previews do not need to react to clicks.
 */
package com.dranero.android.browsecommons.compose.footercomponent

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true)
@Composable
private fun FooterLoadingSpinnerPreview() {
    FooterLoadingSpinner()
}

@Preview(showBackground = true)
@Composable
private fun FooterLoadErrorPreview() {
    FooterLoadError(modifier = Modifier.padding(16.dp)) {
        // Do nothing, for preview only
    }
}

@Preview(showBackground = true)
@Composable
private fun FooterLoadMoreItemsPreview() {
    // Counts of 50 and 150 are both non-null, so this preview shows the counter line above the
    // button.
    FooterLoadMoreItems(
        modifier = Modifier.padding(16.dp),
        index = 50,
        totalIndex = 150
    ) {
        // Do nothing, for preview only
    }
}
