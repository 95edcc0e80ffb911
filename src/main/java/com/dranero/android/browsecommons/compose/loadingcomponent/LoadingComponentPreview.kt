/*
 * Previews LoadingComponent on a background with its default modifier and buzz enabled.
 */
package com.dranero.android.browsecommons.compose.loadingcomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun LoadingComponentPreview() {
    LoadingComponent(
        testTag = "TestTag"
    )
}
